/*
 * Value snapshot of PrecomputedText.Params, so that two sets of text layout settings can be
 * compared, hashed and printed. equals checks the paint attribute by attribute rather than by
 * identity. hashCode covers a subset of those attributes, so equal objects hash alike.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    /** Maps to {@link android.text.PrecomputedText.Params#getTextPaint()} */
    public final TextPaint paint;

    /** Maps to {@link android.text.PrecomputedText.Params#getTextDirection()} */
    public final TextDirectionHeuristic textDirection;

    /** Maps to {@link android.text.PrecomputedText.Params#getBreakStrategy()} */
    public final int breakStrategy;

    /** Maps to {@link android.text.PrecomputedText.Params#getHyphenationFrequency()} */
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        // All four values are read once from params; the later checks read attributes off the held
        // paint each time they run.
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        // Compares the two int fields first, then the paint attributes one by one. Floats are
        // compared with ==, so a NaN attribute never matches. Text direction is compared by
        // reference, and typeface and locale list with equals, where a null typeface matches only
        // null. Feature settings go through TextUtils.equals, which treats two nulls as equal.
        TextLayoutParams other = (TextLayoutParams) o;

        // Elegant text height takes part in equality, as it does in hashCode.
        return breakStrategy == other.breakStrategy
                && hyphenationFrequency == other.hyphenationFrequency
                && paint.getTextSize() == other.paint.getTextSize()
                && paint.getTextScaleX() == other.paint.getTextScaleX()
                && paint.getTextSkewX() == other.paint.getTextSkewX()
                && paint.getLetterSpacing() == other.paint.getLetterSpacing()
                && paint.isElegantTextHeight() == other.paint.isElegantTextHeight()
                && TextUtils.equals(paint.getFontFeatureSettings(),
                other.paint.getFontFeatureSettings())
                && paint.getFlags() == other.paint.getFlags()
                && paint.getTextLocales().equals(other.paint.getTextLocales())
                && (paint.getTypeface() == null ? other.paint.getTypeface() == null :
                paint.getTypeface().equals(other.paint.getTypeface()))
                && textDirection == other.textDirection;
    }

    /**
     * Hashes the same attributes as equals. Font feature settings are
     * left out.
     */
    @Override
    public final int hashCode() {
        // Objects.hash boxes each argument into a new array on every call.
        return Objects.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(),
                paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocales(),
                paint.getTypeface(), paint.isElegantTextHeight(), textDirection, breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("{");
        b.append("textSize=").append(paint.getTextSize());
        b.append(", textScaleX=").append(paint.getTextScaleX());
        b.append(", textSkewX=").append(paint.getTextSkewX());

        b.append(", letterSpacing=").append(paint.getLetterSpacing());
        b.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        b.append(", textLocale=").append(paint.getTextLocales());
        b.append(", typeface=").append(paint.getTypeface());

        // Prints font variation settings, which equals does not compare, and leaves out font
        // feature settings and flags, which equals does compare.
        b.append(", variationSettings=").append(paint.getFontVariationSettings());
        b.append(", textDir=").append(textDirection);
        b.append(", breakStrategy=").append(breakStrategy);
        b.append(", hyphenationFrequency=").append(hyphenationFrequency);
        b.append("}");
        return b.toString();
    }
}
