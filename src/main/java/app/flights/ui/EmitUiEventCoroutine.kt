/*
 * Suspends while emitting the event into the view model's _events.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

suspend fun HomeViewModel.emitUiEventCoroutine(event: UiEvent) {
    _events.emit(event)
}
