package m9

/**
 * The place search screen as PlaceAdapter's row taps reach it: ClickHandler kind 1 takes it as
 * its target (the FlightPlaceActivity) and the tapped place as its data.
 */
interface FlightPlaceListener
