/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on first call.
 */
package app.flights.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    fun getViewModelStore(): ViewModelStore = owner.value.viewModelStore

    override fun invoke(): Any? = getViewModelStore()
}
