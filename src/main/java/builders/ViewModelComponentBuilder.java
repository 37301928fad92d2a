/*
 * Gives Hilt's view-model factory a component built from the app and activity components captured
 * in the constructor. The setter calls only return the builder so Hilt can chain them. Each
 * build() creates a new ViewModelProviders from those same two components, so view models share
 * their parent graphs.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ViewModelProviders;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds the view-model component (ViewModelProviders) that Hilt's view-model factory asks for.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponentBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A new instance is made on every call, while the parent components are the same objects
        // each time.
        return new ViewModelProviders(appComponent, activityComponent);
    }
}
