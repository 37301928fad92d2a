/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner: the owner's default factory
 * when it has one, otherwise the fragment's default factory. invoke returns the same factory so
 * the class can serve as a plain function.
 */
package app.flights.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryGetter(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    fun getViewModelFactory(): ViewModelProvider.Factory {
        val o = owner.value
        return if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): Any? = getViewModelFactory()
}
