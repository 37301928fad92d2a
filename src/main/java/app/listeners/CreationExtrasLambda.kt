package app.listeners

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/** Supplies the activity's default view model creation extras. */
class CreationExtrasLambda(val owner: ComponentActivity, val index: Int)
    : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The index is never read, so every instance returns the same extras.
        return owner.defaultViewModelCreationExtras
    }

}
