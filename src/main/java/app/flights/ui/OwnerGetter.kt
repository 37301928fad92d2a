package app.flights.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.jvm.internal.impl.types.KotlinType as Value
import kotlin.reflect.jvm.internal.impl.types.WrappedType as WrappedValue

/**
 * kind chooses how the getter's result is turned into the returned value.
 */
class OwnerGetter(
    private val getter: () -> Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Throws ClassCastException if the getter returns something other than a ViewModelStoreOwner.
     */
    fun getOwner(): ViewModelStoreOwner = getter() as ViewModelStoreOwner

    override fun invoke(): Any? {
        return when (kind) {
            0 -> getOwner()
            1 -> getOwner()
            2 -> getOwner()
            // A WrappedValue is unwrapped, and any other Value is returned as it is.
            3 ->
                (getter() as Value).let { raw ->
                    when (raw) {
                        is WrappedValue -> raw.unwrap()
                        else -> raw
                    }
                }
            else -> getter().let { raw ->
                when (raw) {
                    else -> (raw as Iterable<*>).toList()
                }
            }
        }
    }
}
