/*
 * Keeps a bottom sheet clear of the status bar while it moves. On every slide, state change or
 * release it checks where the sheet's top edge is. When the top is under the status bar, it pads
 * the sheet by the overlap and sets the status bar icons to suit the sheet's colour. Once the
 * sheet sits lower, it removes that padding and restores the window's own appearance. setWindow
 * must supply a window before the status bar can change; without one, only the padding updates.
 */
package app.sheet.insets

import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import android.graphics.drawable.ColorDrawable
import com.google.android.material.shape.MaterialShapeDrawable

class BottomSheetInsetsCallback(
    layout: FrameLayout,
    private val insets: WindowInsetsCompat,
) : BottomSheetBehavior.BottomSheetCallback() {

    private var window: Window? = null
    private var lightStatusBar = false
    /**
     * Null when no colour can be found, which makes updateInsets fall back to the window's own
     * light flag; a plain ColorDrawable background is checked last.
     */
    private val lightStatusBarOverride = run {
        // The sheet's own shape drawable wins over the view's background tint
        val shapeDrawable = layout.background as? MaterialShapeDrawable
        val state = if (shapeDrawable != null) shapeDrawable.fillColor
            else ViewCompat.getBackgroundTintList(layout)
        state?.defaultColor?.let(MaterialColors::isColorLight)
            ?: (layout.background as? ColorDrawable)?.color
                ?.let(MaterialColors::isColorLight)
    }

    override fun onSlide(view: View, slideOffset: Float) {
        updateInsets(view)
    }

    fun onReleased(view: View) {
        updateInsets(view)
    }

    override fun onStateChanged(view: View, newState: Int) {
        updateInsets(view)
    }

    private fun updateInsets(view: View) {
        when {
            // With a 24 px inset and the sheet top at 10, the top padding becomes 14; at top 0 it
            // becomes the full 24.
            view.top < insets.systemWindowInsetTop -> {
                window?.let {
                    val lightStatusBarOverride = lightStatusBarOverride ?: lightStatusBar
                    WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars =
                        lightStatusBarOverride
                }

                view.setPadding(
                    view.paddingLeft,
                    insets.systemWindowInsetTop - view.top,
                    view.paddingRight,
                    view.paddingBottom,
                )
            }
            // This runs when the sheet top is at or below the inset; when both the inset and the
            // top are 0, neither branch runs and nothing changes.
            view.top != 0 -> {
                window?.let {
                    WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = lightStatusBar
                }
                view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
            }
        }
    }

    fun setWindow(window: Window?) {
        // A repeated call with the same window returns early, so the saved flag is never
        // overwritten by a value this callback set itself.
        if (this.window == window) return
        this.window = window
        if (window != null) {
            lightStatusBar = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars
        }
    }
}
