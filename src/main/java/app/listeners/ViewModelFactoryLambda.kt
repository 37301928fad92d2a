package app.listeners

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default view model factory for even indexes and its view model
 * store otherwise.
 */
class ViewModelFactoryLambda(val owner: ComponentActivity, val index: Int)
    : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when(index) {
            // Only even indexes from 0 to 12 get the factory. Any other index, including 14 and
            // above, gets the store.
            10, 8, 6, 4, 2, 0, 12 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
    }

}
