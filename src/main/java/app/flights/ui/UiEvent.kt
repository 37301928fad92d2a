package app.flights.ui

/**
 * The search tab's actions, emitted by HomeViewModel.onActionSelected and handled by
 * FlightFlowCollector.
 */
enum class UiEvent {
    SWAP, FROMDATE, TODATE, USER, CLASS, FROMPLACE, TOPLACE, BROWSER
}
