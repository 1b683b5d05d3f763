/*
 * Text style span that, on each draw-state update, applies the stored alpha to the paint through
 * ColorUtils2.a1. It then installs the shader held in a state that ShaderFactory mode 1 builds
 * from this span. size starts from a fixed packed value held in mutable state.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final Brush brush;
    public final float alpha;
    public final MutableState2 size;
    public final ShaderState shader;

    public GradientSpan(Brush brush, float f) {
        this.brush = brush;
        this.alpha = f;
        this.size = HomeComposeUtils.createMutableState(new LongPackedAlt(9205357640488583168L));
        this.shader = HomeComposeUtils.createStateHolder(new ShaderFactory(1, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        ColorUtils2.a1(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
