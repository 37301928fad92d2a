/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner, reading the owner only when
 * called: an owner with a default factory gives its default extras, any other gives
 * CreationExtras.Empty.
 */
package app.flights.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> kotlin.Any? {
    fun getCreationExtras(): CreationExtras = owner.value.let { raw ->
        when (raw) {
            is HasDefaultViewModelProviderFactory -> raw.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }

    override fun invoke(): kotlin.Any? = getCreationExtras()
}
