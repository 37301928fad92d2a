/*
 * One-shot listener that, when a view is attached to a window, unregisters itself and asks for
 * window insets to be applied to that view again.
 */
package app.widget;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
