/*
 * Adapts a getter lambda to a function of no arguments whose handling of the getter's value
 * depends on kind: kinds 0 to 2 cast it to ViewModelStoreOwner, which throws for any other value.
 */
package app.flights.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.WrappedType

class OwnerGetter(
    private val getter: () -> Any?,
    private val kind: Int,
) : () -> Any? {
    fun getOwner(): ViewModelStoreOwner = getter() as ViewModelStoreOwner

    override fun invoke(): Any? {
        // Any kind other than 0 to 3 casts the value to Iterable and returns a new List copy of
        // it, and a value that isn't Iterable throws ClassCastException.
        return when (kind) {
            0 -> getOwner()
            1 -> getOwner()
            2 -> getOwner()
            // A WrappedType is unwrapped, and any other KotlinType is returned as it is.
            3 ->
                (getter() as KotlinType).let { raw ->
                    when (raw) {
                        is WrappedType -> raw.unwrap()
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
