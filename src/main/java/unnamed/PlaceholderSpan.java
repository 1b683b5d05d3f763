/*
 * Text span that reserves a placeholder and draws nothing. getSize records the paint's font
 * metrics, sets the placeholder width and height from ceilings of 0, copies the metrics into the
 * caller's FontMetricsInt, and returns the width. The getters call wb4 checks when read before
 * getSize has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    /**
     * Set by the first getSize call and never cleared.
     */
    public boolean laidOut;
    public int placeholderHeight;
    public int placeholderWidth;

    public final Paint.FontMetricsInt getFontMetrics() {
        // Before getSize has stored metrics this field is null. The code then calls ye4.n0 and
        // reaches throw null, which throws NullPointerException.
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }

        ye4.n0("fontMetrics");
        throw null;
    }

    public final int getPlaceholderHeight() {
        if (!this.laidOut) {
            // laidOut is checked first, but the stored height is returned afterwards either way.
            wb4.b("PlaceholderSpan is not laid out yet.");
        }
        return this.placeholderHeight;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        // The text size is read and discarded, so it has no effect on the result.
        paint.getTextSize();
        Paint.FontMetricsInt tempFontMetric = paint.getFontMetricsInt();
        this.fontMetrics = tempFontMetric;
        // Checks that descent lies strictly below ascent, and passes a message to wb4.a otherwise.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            wb4.a("Invalid fontMetrics: line height can not be negative.");
        }
        // Math.ceil(0.0f) is 0, so both placeholder width and height end up 0.
        int width = (int) ((float) Math.ceil(0.0f));
        this.placeholderWidth = width;
        int height = (int) ((float) Math.ceil(0.0f));
        this.placeholderHeight = height;
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            // With a height of 0 this needs ascent above 0 to fire. For example, ascent -20 is not
            // greater than 0, so it stays -20.
            if (fontMetricsInt.ascent > -getPlaceholderHeight()) {
                fontMetricsInt.ascent = -getPlaceholderHeight();
            }
            // top and bottom are widened so they always enclose the adjusted ascent and descent.
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        int placeholderWidth = this.placeholderWidth;
        if (!this.laidOut) {
            wb4.b("PlaceholderSpan is not laid out yet.");
        }
        return placeholderWidth;
    }
}
