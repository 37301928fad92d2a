package dagger.hilt.android.internal.managers;

/**
 * Public names for the entry points of the package-private ActivityRetainedComponentManager
 * (hilt-android 2.50), so that the app's components in app/di can implement them.
 */
public interface RetainedEntryPoints {
    interface Builder extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    interface Lifecycle extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }
}
