/*
 * Holds the paint, measured size and text appearance used to draw a text string, and reports
 * changes to a weakly held TextDrawableDelegate. updateTextAppearance applies a new appearance to
 * the paint and marks the size dirty. The font callbacks do the same when a font arrives late or
 * fails. measureText recomputes width and height and clears the flag.
 */
package app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import android.graphics.Typeface;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextDrawableState {

    @NonNull
    public final TextPaint textPaint;

    @NonNull
    public final TextAppearanceFontCallback fontCallback;

    public float textWidth;
    public float textHeight;

    @Nullable
    public TextAppearance textAppearance;

    // True until the text has been measured with the current appearance.
    public boolean textSizeDirty = true;

    @NonNull
    public WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

    public TextDrawableState(TextDrawableDelegate childCountDecrementListener) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = textPaint;
        this.fontCallback = new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                // Only a font that arrives asynchronously triggers onFontChanged; a synchronous
                // result gets no extra notice here.
                if (!fontResolvedSynchronously) {
                    onFontChanged();
                }
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                // A failed font load still marks the size dirty and notifies the delegate.
                onFontChanged();
            }
        };
        this.delegate = new WeakReference<>(childCountDecrementListener);
    }

    /**
     * Width is the paint's measured width of the whole string, and height is the absolute font
     * ascent, so an ascent of -28.5 gives a height of 28.5. Null gives 0 for both, while an empty
     * string gives width 0 but still the ascent as height. The dirty flag is cleared either way.
     */
    public final void measureText(@Nullable String str) {
        float fMeasureText;
        float fAbs;
        TextPaint textPaint = this.textPaint;
        if (str == null) {
            fMeasureText = 0.0f;
        } else {
            fMeasureText = textPaint.measureText((CharSequence) str, 0, str.length());
        }
        this.textWidth = fMeasureText;
        if (str == null) {
            fAbs = 0.0f;
        } else {
            fAbs = Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.textHeight = fAbs;
        this.textSizeDirty = false;
    }

    public final void updateTextAppearance(@Nullable TextAppearance appearance, @NonNull Context context) {
        TextDrawableDelegate childCountDecrementListenerA;
        // Compares by reference, so passing the same appearance again does nothing. Passing null
        // clears the appearance and still notifies the delegate without touching the paint.
        if (this.textAppearance != appearance) {
            this.textAppearance = appearance;
            if (appearance != null) {
                TextPaint textPaint = this.textPaint;
                TextAppearanceFontCallback callback = this.fontCallback;
                appearance.updateMeasureState(context, textPaint, callback);
                TextDrawableDelegate childCountDecrementListener = this.delegate.get();
                if (childCountDecrementListener != null) {
                    // Copying the delegate's drawable state into the paint before updateDrawState
                    // lets the appearance resolve its colors for that state.
                    textPaint.drawableState = childCountDecrementListener.getState();
                }
                appearance.updateDrawState(context, textPaint, callback);
                this.textSizeDirty = true;
            }
            TextDrawableDelegate childCountDecrementListener2 = this.delegate.get();
            if (childCountDecrementListener2 != null) {
                // The delegate hears of the size change first, then gets onStateChange with its
                // own current state.
                childCountDecrementListener2.onTextSizeChange();
                childCountDecrementListenerA = childCountDecrementListener2;
                childCountDecrementListenerA.onStateChange(childCountDecrementListenerA.getState());
            }
        }
    }

    private void onFontChanged() {
        this.textSizeDirty = true;
        TextDrawableDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.onTextSizeChange();
        }
    }
}
