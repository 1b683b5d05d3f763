/*
 * Returns the result of HashCombiner.rememberColor for a color chosen per call: the stored color
 * when enabled, otherwise a fixed value built by ColorUtils2.fromLong.
 */
package unnamed;

public final class BackgroundColorLambda implements Invokable {
    public final boolean enabled;
    public final long color;

    public BackgroundColorLambda(boolean enabled, long color) {
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long targetColor;
        ky0 composer = (ky0) obj;
        ((Number) obj2).intValue();
        composer.d0(-1682502015);
        if (this.enabled) {
            targetColor = this.color;
        } else {
            targetColor = ColorUtils2.fromLong(4283215696L);
        }
        return HashCombiner.rememberColor(composer, false, targetColor);
    }
}
