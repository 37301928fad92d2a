/*
 * Holds the paint, text direction, break strategy and hyphenation frequency used to lay out text.
 * It can be built from separate values or copied from a PrecomputedText.Params. equals compares
 * the paint attribute by attribute rather than by reference. hashCode uses only attributes that
 * equals also compares, so equal instances hash alike. toString prints these attributes together
 * with the font variation settings.
 */
package textlayout;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic direction;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(direction).build();
        }

        this.textPaint = textPaint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies the four values out of a platform Params, so an instance built this way compares with
     * equals against one built from separate values.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        } else {
            TextLayoutParams other = (TextLayoutParams)o;
            byte paintsMatch;
            // The cheap integer settings are checked first, and the paint is compared only when
            // both match.
            if (this.breakStrategy == other.breakStrategy && this.hyphenationFrequency == other.hyphenationFrequency) {
                TextPaint paint = this.textPaint;
                float textSize = paint.getTextSize();
                TextPaint otherPaint = other.textPaint;
                boolean same = false;
                // Font feature settings go through TextUtils.equals, so two null strings count as
                // equal. A null typeface equals only another null typeface. Font variation
                // settings are not compared here, although toString prints them.
                if (textSize == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX() && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && paint.getFlags() == otherPaint.getFlags() && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight() && paint.getTextLocales().equals((Object)otherPaint.getTextLocales()) && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals((Object)otherPaint.getTypeface()))) {
                    same = true;
                }

                if (same) {
                    paintsMatch = 1;
                } else {
                    paintsMatch = 0;
                }
            } else {
                paintsMatch = 0;
            }

            // The text direction is compared by identity, so two distinct heuristic objects never
            // match.
            if (paintsMatch == 0) {
                return false;
            } else if (this.direction != other.direction) {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        TextPaint paint = this.textPaint;
        // The attribute order in this array feeds the hash, so it must stay fixed. Font feature
        // settings are left out, which keeps equal instances hashing equally.
        Object[] values = new Object[]{paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(), this.direction, this.breakStrategy, this.hyphenationFrequency};
        return androidx.core.util.ObjectsCompat.hash(values);
    }

    @Override
    public final String toString() {
        TextPaint paint = this.textPaint;
        // Produces text such as {textSize=14.0, textScaleX=1.0, ..., hyphenationFrequency=0}, with
        // each float printed through string concatenation.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + paint.getTextSize());
        builder.append(", textScaleX=" + paint.getTextScaleX());
        builder.append(", textSkewX=" + paint.getTextSkewX());
        builder.append(", letterSpacing=" + paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
        builder.append(", textLocale=" + paint.getTextLocales());
        builder.append(", typeface=" + paint.getTypeface());
        builder.append(", variationSettings=" + paint.getFontVariationSettings());
        builder.append(", textDir=" + this.direction);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
