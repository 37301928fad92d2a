package account;

/**
 * Member injector of AccountFragment (the account tab): the fragment component implements it, and
 * ComponentFragment injects the fragment's fields through it.
 */
public interface AccountFragmentInjector {
}
