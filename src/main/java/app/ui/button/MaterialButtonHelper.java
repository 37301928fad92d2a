/*
 * Builds and updates a button background. updateBackground stacks two shape drawables in a
 * LayerDrawable, wraps that in an InsetDrawable with the stored insets and places it inside a
 * RippleDrawable that has its own mask drawable. The other methods reach back into that tree
 * through getShapeDrawable and getOverlayShape, so they change nothing until updateBackground has
 * run; before then the lookups return null.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.galsabex.lastminuteflights.R;

import java.util.WeakHashMap;

import p0.d1_2;
import p0.m0_2;

import u7.f_2;
import u7.g_2;
import u7.j_2;
import u7.u_2;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public j_2 shapeAppearance;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public PorterDuff.Mode backgroundTintMode;
    public int insetLeft;
    public int insetTop;
    public int insetBottom;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public int elevation;
    public boolean elevated = false;
    /**
     * While this is false, setInsets rebuilds the whole background; once it is true, setInsets
     * only shifts the padding.
     */
    public boolean ready = false;
    public boolean invalidated = false;
    public boolean marked;
    public boolean shapeEnabled = true;

    public RippleDrawable rippleDrawable;

    public g_2 rippleMask;

    public MaterialButtonHelper(MaterialButton materialButton, j_2 shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * This returns layer 2 when the ripple has more than two layers, otherwise layer 1, and null
     * when the ripple has one layer or none. The ripple built in updateBackground has a content
     * layer and a mask layer, so this returns layer 1, the mask.
     */
    public final u_2 getOverlayShape() {
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            return this.rippleDrawable.getNumberOfLayers() > 2 ? (u_2) this.rippleDrawable.getDrawable(2) : (u_2) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    // true selects the surface-colour stroke layer, false the main shape layer
    public final g_2 getShapeDrawable(boolean b) {
        if (this.rippleDrawable == null || this.rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Ripple layer 0 is the InsetDrawable. Its inner LayerDrawable holds the surface drawable
        // at index 0 and the background drawable at index 1, so false selects index 1.
        return (g_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!b ? 1 : 0);
    }

    public final void setShapeAppearance(j_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Each drawable is updated only if it exists, so calling this before updateBackground just
        // stores the model for the next build.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getOverlayShape() != null) {
            getOverlayShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void setInsets(int insetTop, int insetBottom) {
        WeakHashMap weakHashMap = d1_2.a;
        int paddingStart = m0_2.f(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = m0_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // The new insets must already be stored because updateBackground reads them into the
        // InsetDrawable.
        if (!this.ready) {
            updateBackground();
        }
        // Padding shifts by the change in inset. Example: paddingTop 12, old insetTop 6, new
        // insetTop 4 gives 12 + 4 - 6 = 10.
        m0_2.k(this.button, paddingStart, (paddingTop + insetTop) - oldInsetTop, paddingEnd, (paddingBottom + insetBottom) - oldInsetBottom);
    }

    public final void updateBackground() {
        ColorStateList colorStateList;
        // Background layer: it takes backgroundTint, plus the tint mode when one is set, and
        // strokeWidth and strokeColor go into its state. onStateChange runs only when the
        // colour-list reference changes.
        g_2 backgroundDrawable = new g_2(this.shapeAppearance);
        backgroundDrawable.j(this.button.getContext());
        i0.b_2.h(backgroundDrawable, this.backgroundTint);
        if (this.backgroundTintMode != null) {
            i0.b_2.i(backgroundDrawable, this.backgroundTintMode);
        }
        float width = this.strokeWidth;
        ColorStateList strokeColors = this.strokeColor;
        backgroundDrawable.e.k = width;
        backgroundDrawable.invalidateSelf();
        f_2 backgroundState = backgroundDrawable.e;
        if (backgroundState.d != strokeColors) {
            backgroundState.d = strokeColors;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        // Surface layer: tint 0 and the same stroke width, with a stroke colour of colorSurface
        // when elevated and 0 otherwise.
        g_2 surfaceDrawable = new g_2(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor;
        if (this.elevated) {
            surfaceColor = i6.a.v(this.button, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }
        surfaceDrawable.e.k = surfaceWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        f_2 surfaceState = surfaceDrawable.e;
        if (surfaceState.d != surfaceColors) {
            surfaceState.d = surfaceColors;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        this.rippleMask = new g_2(this.shapeAppearance);
        i0.b_2.g(this.rippleMask, -1);
        colorStateList = s7.a.b(this.rippleColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // rippleDrawable is assigned inside the call that installs it, so layer lookups work from
        // this point on.
        this.button.setInternalBackground(this.rippleDrawable = new RippleDrawable(colorStateList, insetDrawable, this.rippleMask));
        g_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            // Elevation and the button's drawable state are applied only once the background layer
            // can be reached through the ripple.
            shapeDrawable.l(this.elevation);
            shapeDrawable.setState(this.button.getDrawableState());
        }
    }

    public final void updateColors() {
        int surfaceColor;
        // This changes the existing layers in place instead of rebuilding them; if no background
        // has been built, both lookups return null and nothing happens.
        g_2 shapeDrawable = getShapeDrawable(false);
        g_2 surfaceDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            shapeDrawable.e.k = width;
            shapeDrawable.invalidateSelf();
            f_2 shapeState = shapeDrawable.e;
            if (shapeState.d != colorStateList) {
                shapeState.d = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            // The surface layer is changed only when the background layer exists, and it repeats
            // the colorSurface-or-0 choice made in updateBackground.
            if (surfaceDrawable != null) {
                float surfaceWidth = this.strokeWidth;
                if (this.elevated) {
                    surfaceColor = i6.a.v(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }
                surfaceDrawable.e.k = surfaceWidth;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                f_2 surfaceState = surfaceDrawable.e;
                if (surfaceState.d != surfaceColors) {
                    surfaceState.d = surfaceColors;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }
}
