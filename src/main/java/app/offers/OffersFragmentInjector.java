package app.offers;

/**
 * Member injector of OffersFragment (the offers tab): the fragment component implements it, and
 * ComponentFragment injects the fragment's fields through it.
 */
public interface OffersFragmentInjector {
}
