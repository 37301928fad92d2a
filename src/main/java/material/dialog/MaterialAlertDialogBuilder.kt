/*
 * Builds alert dialogs that have a Material-styled window background. The constructor wraps the
 * context with the dialog style and any theme overlay. The init block then reads the four
 * background insets and the fill color and prepares one shape drawable. create() places that
 * drawable, inset, behind the dialog window and installs a touch listener with the same insets.
 * The overridden setters return this builder so calls can chain.
 */
package material.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.galsabex.lastminuteflights.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.resources.MaterialAttributes
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.dialog.InsetDialogOnTouchListener

/**
 * Builds an alert dialog whose background is a shape drawable filled with the surface color
 * and inset by the dialog's background insets.
 *
 * On API 28 and above, the theme's dialog corner radius is applied to the background shape.
 */
class MaterialAlertDialogBuilder(context: Context) :
    AlertDialog.Builder(wrapContext(context), resolveThemeOverlay(context)) {

  /**
   * Built once in init; every create() call on this builder installs this same drawable instance.
   */
  val background: MaterialShapeDrawable
  /**
   * Held in left, top, right, bottom order after the RTL swap; create() passes it to both the
   * InsetDrawable and the touch listener, so both use the same margins.
   */
  val insets: Rect

  init {
    // This is the wrapped context from the constructor, so styled attributes resolve against the
    // dialog style and overlay.
    val dialogContext = getContext()
    val resources = dialogContext.resources
    val theme = dialogContext.theme
    var backgroundInsetStart: Int
    var backgroundInsetTop: Int
    var backgroundInsetEnd: Int
    var backgroundInsetBottom: Int

    // Any inset the style leaves unset falls back to the library dimension resource.
    val dialogAttrsArray: TypedArray = ThemeEnforcement.obtainStyledAttributes(
        dialogContext,
        null,
        R.styleable.MaterialAlertDialog,
        R.attr.alertDialogStyle,
        R.style.MaterialAlertDialog_MaterialComponents
    )
    // Obtain insets
    backgroundInsetStart = dialogAttrsArray.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetStart, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start)
    )
    backgroundInsetTop = dialogAttrsArray.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetTop, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top)
    )
    backgroundInsetEnd = dialogAttrsArray.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetEnd, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end)
    )
    backgroundInsetBottom = dialogAttrsArray.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetBottom, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom)
    )
    dialogAttrsArray.recycle()
    // Swap start and end insets for right-to-left layouts
    if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
      // The also block runs after start's old value has been taken as the result, so the two
      // values trade places: start 24 and end 16 become start 16 and end 24.
      backgroundInsetEnd = backgroundInsetStart.also { backgroundInsetStart = backgroundInsetEnd }
    }
    // After the swap, start is the left edge and end is the right edge in both layout directions.
    insets = Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom)
    // Builds the background drawable
    val surfaceColorAttr = MaterialAttributes.resolve(
        dialogContext,
        R.attr.colorSurface
    )!!
    // A resource reference is resolved through ContextCompat; otherwise data already holds the
    // color value.
    val backgroundColor: Int = if (surfaceColorAttr.resourceId != 0) {
      ContextCompat.getColor(dialogContext, surfaceColorAttr.resourceId)
    } else {
      surfaceColorAttr.data
    }
    // Obtain backgroundColor
    val attrs = dialogContext.obtainStyledAttributes(
        null,
        R.styleable.MaterialAlertDialog + R.attr.backgroundTint,
        R.attr.alertDialogStyle,
        R.style.MaterialAlertDialog_MaterialComponents
    )
    // Reads index 4 of the combined attribute array and falls back to the surface color when that
    // entry is unset.
    val resolvedBackgroundColor = attrs.getColor(4, backgroundColor)
    attrs.recycle()
    background = MaterialShapeDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents)
    // Prepares the drawable for the theme's elevation overlay; create() later sets the elevation
    // from the decor view.
    background.initializeElevationOverlay(dialogContext)
    background.setFillColor(ColorStateList.valueOf(resolvedBackgroundColor))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val tv = TypedValue()
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, tv, true)
      val dialogCornerRadius = tv.getDimension(dialogContext.resources.displayMetrics)
      // Only a dimension of zero or more replaces the corner size; any other type or a negative
      // value keeps the style's shape.
      if (tv.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0f) {
        background.setShapeAppearanceModel(background.shapeAppearanceModel.withCornerSize(dialogCornerRadius))
      }
    }
  }

  /**
   * Creates the dialog with the inset shape background applied to its window. The dialog is not
   * shown.
   */
  override fun create(): AlertDialog {
    val dialog = super.create()
    val window: Window = dialog.window!!
    val decorView = window.decorView
    if (background is MaterialShapeDrawable) {
      // The elevation is copied from the window's decor view.
      background.setElevation(ViewCompat.getElevation(decorView))
    }
    window.setBackgroundDrawable(
        InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom)
    )
    // Given the same insets as the background, so touch handling matches the visible dialog bounds
    // rather than the whole window.
    decorView.setOnTouchListener(InsetDialogOnTouchListener(dialog, insets))
    return dialog
  }

  /**
   * Each of these overrides returns this builder, so chained calls continue on this instance and
   * reach the overridden create().
   */
  override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
    super.setCancelable(cancelable)
    return this
  }

  override fun setMessage(message: CharSequence?): AlertDialog.Builder {
    super.setMessage(message)
    return this
  }

  override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
    super.setNegativeButton(text, listener)
    return this
  }

  override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder {
    super.setPositiveButton(text, listener)
    return this
  }

  override fun setTitle(title: CharSequence?): AlertDialog.Builder {
    super.setTitle(title)
    return this
  }

  /**
   * Unlike setTitle, this returns nothing and cannot be chained.
   */
  fun setTitleText(title: String) {
    super.setTitle(title)
  }

  companion object {
    /** Returns the theme overlay set for alert dialogs, or 0 when the theme sets none. */
    private fun resolveThemeOverlay(context: Context): Int {
      val value = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme)
      return value?.data ?: 0
    }

    /**
     * Wraps the context with the alert dialog style and, when the theme sets one, the alert
     * dialog theme overlay.
     */
    private fun wrapContext(context: Context): Context {
      // Resolved from the caller's context before wrapping; the same value is also passed to the
      // superclass as its theme argument.
      val materialAlertDialogThemeOverlay = resolveThemeOverlay(context)
      val wrappedContext = MaterialThemeOverlay.wrap(
          context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents
      )
      // With no overlay, the style-wrapped context is returned unchanged.
      return if (materialAlertDialogThemeOverlay != 0) {
        ContextThemeWrapper(wrappedContext, materialAlertDialogThemeOverlay)
      } else wrappedContext
    }
  }
}
