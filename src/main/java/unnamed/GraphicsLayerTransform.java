/*
 * A graphics-layer block that moves a layer from its start state toward a resting state as an
 * animated progress value p goes from 0 to 1. On each call it reads p from the animated source,
 * then sets the progress, translation, alpha, scale and origin from p and the values captured in
 * the constructor.
 */
package unnamed;

public final class GraphicsLayerTransform implements wr2 {
    public final IconSource animatedValue;
    public final float maxRotation;
    public final float startAlpha;
    public final float startScale;
    public final float startTranslationX;
    public final float startTranslationY;

    public GraphicsLayerTransform(IconSource animatedValue, float startTranslationX, float startTranslationY, float startAlpha, float startScale, float maxRotation) {
        this.animatedValue = animatedValue;
        this.startTranslationX = startTranslationX;
        this.startTranslationY = startTranslationY;
        this.startAlpha = startAlpha;
        this.startScale = startScale;
        this.maxRotation = maxRotation;
    }

    @Override
    public final Object b(Object obj) {
        LayerScope graphicsLayer = (LayerScope) obj;
        graphicsLayer.getClass();
        // The value is read on every call, so the layer follows the animation as it runs.
        float floatValue = ((Number) this.animatedValue.currentValue()).floatValue();
        graphicsLayer.setProgress(floatValue);
        // Translation shrinks linearly to zero: p 0 keeps the full start offset, and p 1 gives 0.
        float f = 1.0f - floatValue;
        graphicsLayer.setTranslationX(this.startTranslationX * f);
        graphicsLayer.setTranslationY(this.startTranslationY * f);
        float f2 = this.startAlpha;
        // Alpha runs from startAlpha at p 0 to 1 at p 1, e.g. start 0.2 and p 0.5 give 0.2 + 0.5 ×
        // 0.8 = 0.6; scale below uses the same formula.
        graphicsLayer.setAlpha((floatValue * (1.0f - f2)) + f2);
        float f3 = this.startScale;
        graphicsLayer.setScale((floatValue * (1.0f - f3)) + f3);
        float f4 = this.maxRotation;
        // The origin is packed from maxRotation and 0 and does not depend on p.
        graphicsLayer.setOrigin(ThemeUtils.packFloats(f4, 0.0f));
        return gq8.a;
    }
}
