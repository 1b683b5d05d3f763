/*
 * Draws a localized recenter label on a vertical gradient over the lower part of a rounded
 * rectangle. The paints and clip path belong to the instance and are reused between calls. The
 * gradient shader is cached against the last height and highlight state. Text size scales with
 * screen density and font scale. Typeface and letter spacing can be restyled between draws through
 * applyTextStyle.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.calnovik.R;

public final class RecenterIndicator {
    public final RectF bounds;

    /**
     * Reused path for the rounded clip; it is reset on each draw.
     */
    public final Path clipPath;
    public boolean highlighted;
    /**
     * Starts at -1, so the first draw with any positive height builds the shader.
     */
    public float lastHeight;
    public final Paint shaderPaint;
    public final String text;

    public final Paint textPaint;

    public RecenterIndicator(Resources resources) {
        resources.getClass();
        String string = resources.getString(R.string.browser_recenter_indicator);
        string.getClass();
        this.text = string;
        // Example: density 2.0 and font scale 1.15 give 2.3, so the text size becomes 43.7 pixels.
        float scale = resources.getDisplayMetrics().density * resources.getConfiguration().fontScale;
        // Flags 5 combine anti-aliasing (1) and dithering (4). Dithering smooths the gradient.
        Paint paint = new Paint(5);
        this.shaderPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTextSize(19.0f * scale);
        paint2.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        this.textPaint = paint2;
        this.bounds = new RectF();
        this.clipPath = new Path();
        this.lastHeight = -1.0f;
    }

    public final void draw(Canvas canvas, RectF rectF, float cornerRadius, boolean highlighted, float inset) {
        rectF.getClass();
        float width = rectF.width();
        float height = rectF.height();
        // A zero or negative width or height draws nothing and leaves the cached shader untouched.
        if (height > 0.0f && width > 0.0f) {
            // The gradient covers only the bottom 38 percent of the rect. For example, a height of
            // 200 starts it at 124.
            float gradientTop = height * 0.62f;
            this.bounds.set(0.0f, 0.0f, width, height);
            // The gradient shader is rebuilt only when the height or the highlight state changes
            if (this.lastHeight != height || this.highlighted != highlighted) {
                this.lastHeight = height;
                this.highlighted = highlighted;
                // -1 is opaque white as an ARGB int; it is used when the indicator is not
                // highlighted.
                int baseColor = -1;
                if (highlighted) {
                    baseColor = -14277078;
                }
                // The stops run fully transparent over the first quarter, then alpha 91 at 54
                // percent and 198 at 78 percent. The base color itself fills from 92 percent to
                // the bottom.
                this.shaderPaint.setShader(new LinearGradient(0.0f, gradientTop, 0.0f, height, new int[]{0, 0, Color.argb(91, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)), Color.argb(198, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)), baseColor, baseColor}, new float[]{0.0f, 0.24f, 0.54f, 0.78f, 0.92f, 1.0f}, Shader.TileMode.CLAMP));
            }
            int save = canvas.save();
            // Translating to the rect's corner lets the bounds, clip and text all use local
            // coordinates starting at 0,0.
            canvas.translate(rectF.left, rectF.top);
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            canvas.drawRect(0.0f, gradientTop, width, height, this.shaderPaint);
            int textColor = this.highlighted ? -1 : -11646378;
            this.textPaint.setColor(textColor);
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            // The text baseline is placed so descenders end 3 insets above the bottom. For
            // example, height 200, inset 4 and descent 5 put the baseline at 183.
            canvas.drawText(this.text, width * 0.5f, (height - (inset * 3.0f)) - fontMetrics.descent, this.textPaint);
            // Restoring to the saved count undoes both the translation and the clip for later
            // drawing on the canvas.
            canvas.restoreToCount(save);
        }
    }

    /**
     * A null typeface falls back to the default. Style ordinal 0 clears letter spacing, and
     * ordinals 1 and 2 set it to 0.036 em. Any other ordinal reports an unmatched branch and
     * leaves the spacing as it was.
     */
    public final void applyTextStyle(Typeface typeface, TextStyle textStyle) {
        textStyle.getClass();
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        this.textPaint.setTypeface(Typeface.create(typeface, 0));
        int ordinal = textStyle.ordinal();
        float f;
        if (ordinal == 0) {
            f = 0.0f;
        } else if (ordinal == 1 || ordinal == 2) {
            f = 0.036f;
        } else {
            CoroutineErrors.noWhenBranchMatched();
            return;
        }
        this.textPaint.setLetterSpacing(f);
    }
}
