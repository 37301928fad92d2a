package app.widget;

import android.view.View;

import layout.PaddingState;

import viewcompat.WindowInsetsState;

public interface WindowInsetsListener {
    /**
     * Returns the insets to pass on, given alongside the view's initial padding.
     */
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets, PaddingState initialPadding);
}
