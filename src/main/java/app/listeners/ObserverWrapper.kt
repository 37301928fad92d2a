/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to the callback;
 * equality and hash come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(val kind: Int, val callback: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
