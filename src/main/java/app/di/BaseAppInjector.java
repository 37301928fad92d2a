package app.di;

/**
 * Member injector of BaseApp: the application component implements it, and ComponentApplication
 * injects the application's preferences through it.
 */
public interface BaseAppInjector {
}
