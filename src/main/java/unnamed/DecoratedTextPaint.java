/*
 * Extends TextPaint with cached copies of the last color, brush, draw style, shadow and text
 * decoration it applied, so each setter compares the new value with its cache and skips Paint
 * calls when nothing changed. Solid colors and shader brushes share state: applying one clears the
 * cached fields of the other, so a later call of the other kind is not skipped against a stale
 * value. Several setters go through a PaintDelegate that is built on first use rather than calling
 * Paint directly.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class DecoratedTextPaint extends TextPaint {
    /**
     * Created on first use by getPaintDelegate; setters read it through that method so it exists
     * before use.
     */
    public PaintDelegate paintDelegate;
    /**
     * Last ARGB value written by setArgbColor or setSolidColor; it starts at 0, so setArgbColor(0)
     * on a fresh paint does nothing.
     */
    public int color;
    /**
     * Last solid color applied. It is null before any solid color and after a shader brush, which
     * makes the next setSolidColor count as a change.
     */
    public ColorPalette solidColor;
    /**
     * Brush, shader holder and packed size of the last shader brush; applyBrush rebuilds the
     * shader only when the brush or the size differs from these.
     */
    public Brush brush;
    public ShaderHolder shader;
    public LongPackedAlt shaderSize;
    public DrawStyle drawStyle;
    public Shadow shadow;
    public TextDecoration textDecoration;

    public DecoratedTextPaint(int flags) {
        super(flags);
    }

    public final PaintDelegate getPaintDelegate() {
        PaintDelegate paintDelegate = this.paintDelegate;
        if (paintDelegate != null) {
            return paintDelegate;
        }
        // Built once around this paint and reused by all later calls.
        PaintDelegate paintDelegate2 = new PaintDelegate(this);
        this.paintDelegate = paintDelegate2;
        return paintDelegate2;
    }

    public final void setArgbColor(int color) {
        if (color == this.color) {
            return;
        }
        // Only the delegate call sets the color; setSolidColor also updates this cached field
        // when it changes the paint color.
        getPaintDelegate().setArgb(color);
        this.color = color;
    }

    /**
     * A null brush clears all shader state and the paint's shader. A solid brush becomes an
     * alpha-adjusted solid color, and a shader brush reuses or rebuilds its cached shader. Any
     * other brush type reaches CoroutineErrors.unreachable.
     */
    public final void applyBrush(float alpha, long size, Brush brush) {
        Shader shader;
        if (brush == null) {
            this.shader = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColorBrush) {
            setSolidColor(HashUtils.applyAlpha(alpha, ((SolidColorBrush) brush).value));
            return;
        }
        if (brush instanceof ShaderBrush) {
            boolean sameBrush = Equality.areEqual(this.brush, brush);
            // 9205357640488583168L marks an unspecified size; no shader is built for it
            boolean sizeSpecified = size != 9205357640488583168L;
            // Rebuilds when the brush differs, no size is cached yet, or the cached size differs.
            // When the size is unspecified, the previous holder, brush and size are left as they
            // were.
            if (!sameBrush || this.shaderSize == null || !LongPackedAlt.sameValue(this.shaderSize.value, size)) {
                if (sizeSpecified) {
                    this.brush = brush;
                    this.shaderSize = new LongPackedAlt(size);
                    this.shader = HomeComposeUtils.createStateHolder(new BrushShaderSupplier(brush, size));
                }
            }
            PaintDelegate delegate = getPaintDelegate();
            ShaderHolder shaderHolder = this.shader;
            if (shaderHolder != null) {
                shader = (Shader) shaderHolder.getValue();
            } else {
                shader = null;
            }
            // With no holder, null is passed to the delegate, so a shader brush with no specified
            // size and nothing cached sets no shader.
            delegate.setShader(shader);
            // Clearing the solid-color cache makes the next setSolidColor apply its color even if
            // it matches the one used before this brush.
            this.solidColor = null;
            ColorUtils2.setAlpha(this, alpha);
            return;
        }
        CoroutineErrors.unreachable();
    }

    /**
     * Applies a packed color unless it equals the cached one or is the value 16. When it applies,
     * it writes both the paint color and the cached int color, then drops all shader state,
     * because a set shader would otherwise take the place of the color when drawing.
     */
    public final void setSolidColor(long colorValue) {
        boolean changed;
        ColorPalette colorPalette = this.solidColor;
        if (colorPalette == null) {
            changed = true;
        } else {
            changed = !ColorPalette.isSame(colorPalette.value, colorValue);
        }
        if (changed && colorValue != 16) {
            this.solidColor = new ColorPalette(colorValue);
            // setColor and the cached color go through the same ARGB conversion, which keeps
            // setArgbColor's equality check in step with the paint.
            setColor(ColorUtils2.toArgb(colorValue));
            this.color = ColorUtils2.toArgb(colorValue);
            this.shader = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    /**
     * Null and equal styles are ignored. FILL sets Paint.Style.FILL directly; a BorderStyle sets
     * style code 1 plus its width, miter, join and cap and clears any path effect; any other style
     * reaches unreachable.
     */
    public final void setDrawStyle(DrawStyle drawStyle) {
        if (drawStyle == null || Equality.areEqual(this.drawStyle, drawStyle)) {
            return;
        }
        // Cached before the type check, so it is stored even when the style turns out to be
        // unsupported.
        this.drawStyle = drawStyle;
        if (drawStyle.equals(DrawStyles.FILL)) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (!(drawStyle instanceof BorderStyle)) {
            CoroutineErrors.unreachable();
            return;
        }
        getPaintDelegate().setStyle(1);
        getPaintDelegate().setStrokeWidth(((BorderStyle) drawStyle).width);
        getPaintDelegate().paint.setStrokeMiter(((BorderStyle) drawStyle).miter);
        getPaintDelegate().setStrokeJoin(((BorderStyle) drawStyle).join);
        getPaintDelegate().setStrokeCap(((BorderStyle) drawStyle).cap);
        getPaintDelegate().paint.setPathEffect(null);
    }

    /**
     * Null and equal shadows are ignored, and Shadow.NONE removes the shadow layer.
     */
    public final void setShadow(Shadow shadow) {
        if (shadow == null || Equality.areEqual(this.shadow, shadow)) {
            return;
        }
        this.shadow = shadow;
        if (shadow.equals(Shadow.NONE)) {
            clearShadowLayer();
        } else {
            // A zero radius is raised to Float.MIN_VALUE because Paint removes the shadow layer
            // when the radius is 0. The offset long packs two float bit patterns: the high 32 bits
            // give dx and the low 32 bits give dy.
            setShadowLayer(this.shadow.radius == 0.0f ? Float.MIN_VALUE : this.shadow.radius, Float.intBitsToFloat((int) (this.shadow.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), ColorUtils2.toArgb(this.shadow.color));
        }
    }

    /**
     * Bit 1 of the mask drives underline and bit 2 drives strike-through; (mask | b) == mask holds
     * exactly when bit b is already set. For example, mask 3 turns both on and mask 2 turns on
     * only strike-through.
     */
    public final void setTextDecoration(TextDecoration textDecoration) {
        boolean strikeThrough = false;
        if (textDecoration == null || Equality.areEqual(this.textDecoration, textDecoration)) {
            return;
        }
        this.textDecoration = textDecoration;
        setUnderlineText((textDecoration.mask | 1) == this.textDecoration.mask);
        TextDecoration textDecoration2 = this.textDecoration;
        if ((textDecoration2.mask | 2) == textDecoration2.mask) {
            strikeThrough = true;
        }
        setStrikeThruText(strikeThrough);
    }
}
