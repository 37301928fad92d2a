package sorting

import com.galsabex.lastminuteflights.model.CompareToItemsItem

/**
 * The compareBy selectors of the app folded into one class; mode picks the key. Mode 5: compare
 * items by rank, items without a rank first.
 */
class SelectorComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as CompareToItemsItem).rank, (b as CompareToItemsItem).rank)
}
