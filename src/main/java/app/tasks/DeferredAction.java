/*
 * Runnable that performs one deferred action chosen by mode: modes 0 and 1 ask a
 * FirebaseInstallations instance for its token, passing the flag as the argument, and any other
 * mode raises the soft keyboard for a View. For the keyboard, run first tries a
 * WindowInsetsControllerCompat, taken from the view on Android R and later and from the hosting
 * Activity's window before that. It falls back to InputMethodManager when no controller is
 * available or the flag is false.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.installations.FirebaseInstallations;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class DeferredAction implements Runnable {
    /**
     * Selects the action: 0 or 1 means target is a FirebaseInstallations, anything else means
     * target is a View.
     */
    public final int mode;
    public final Object target;
    public final boolean show;

    public DeferredAction(boolean show, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.show = show;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WindowInsetsControllerCompat controller;
        boolean show = this.show;
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                ((FirebaseInstallations) obj).getToken(show);
                break;
            case 1:
                ((FirebaseInstallations) obj).getToken(show);
                break;
            default:
                View view = (View) obj;
                if (show) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // Walk the context wrappers up to the hosting activity's window
                        Context baseContext = view.getContext();
                        while (true) {
                            // A context that is not a ContextWrapper ends the walk with no
                            // controller, and so does an Activity whose window is null.
                            if (baseContext instanceof ContextWrapper) {
                                if (!(baseContext instanceof Activity)) {
                                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                                    continue;
                                }
                                Window window = ((Activity) baseContext).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                    break;
                                }
                            }
                            controller = null;
                            break;
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Reached when show is false, when no controller was found, or on R and later when
                // getWindowInsetsController returned null; SHOW_IMPLICIT marks the request as not
                // explicitly made by the user.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
