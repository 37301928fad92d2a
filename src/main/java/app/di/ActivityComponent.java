/*
 * Holds the activity-retained scope below an AppComponent. Each call to its builder creates a new
 * ViewModelComponent that shares this component and the app component. The retained lifecycle
 * object comes from a DoubleCheck-wrapped ProviderFactory, so one instance serves this component
 * for its whole life.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    /**
     * Its value is created lazily on the first get call, not in the constructor.
     */
    public Provider providerFactory;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ProviderFactory builds a new instance per call, so the DoubleCheck wrapper governs
        // reuse within this component.
        this.providerFactory = DoubleCheck.provider(new ProviderFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity argument is dropped, so nothing about the activity reaches the
                // component built below.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // self is used because inside this anonymous builder, this would mean the builder,
                // not the outer component.
                return new ViewModelComponent(appComponent, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Repeated calls return the same RetainedLifecycleImpl, which the cast relies on.
        return (ActivityRetainedLifecycle) providerFactory.get();
    }
}
