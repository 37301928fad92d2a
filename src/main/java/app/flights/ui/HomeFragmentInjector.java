package app.flights.ui;

/**
 * Member injector of HomeFragment (the search tab): the fragment component implements it, and
 * ComponentFragment injects the fragment's fields through it.
 */
public interface HomeFragmentInjector {
}
