package analytics

import app.analytics.AnalyticsEvent
import app.analytics.FirebaseAnalyticsWrapper
import app.analytics.LogEventsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends tracked events to Firebase Analytics: each track runs LogEventsCoroutine in the scope,
 * which logs the event through every wrapper in loggers.
 */
class AnalyticsTracker(
    private val scope: CoroutineScope,
    firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
) {

    @JvmField
    val loggers: List<FirebaseAnalyticsWrapper> = listOf(firebaseAnalyticsWrapper)

    fun track(event: AnalyticsEvent) {
        // LogEventsCoroutine is the compiled body of a suspend CoroutineScope.() -> Unit block.
        @Suppress("UNCHECKED_CAST")
        val block = LogEventsCoroutine(this, event, null) as suspend CoroutineScope.() -> Unit
        scope.launch(block = block)
    }
}
