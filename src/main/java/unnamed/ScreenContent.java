/*
 * Composable body that, unless the composer decides to skip, reads the theme's color token, wraps
 * colorRef and content in a keyed composable lambda, and renders it with the stored color. On a
 * skip it calls X instead, and it returns unit either way.
 */
package unnamed;

public final class ScreenContent implements Invokable {
    public final long color;
    public final ColorRef colorRef;
    public final uw0 content;

    public ScreenContent(long color, ColorRef colorRef, uw0 content) {
        this.color = color;
        this.colorRef = colorRef;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ky0 composer = (ky0) obj;
        int intValue = ((Number) obj2).intValue();
        // (intValue & 3) != 2 is false only when the two low bits are 10, e.g. intValue 6.
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            ColorToken colorToken = ((ep8) composer.j(ThemeTokenResolver.ThemeTokensLocal)).m;
            uw0 composableLambda = IconLibrary.composableLambda(417635459, new ContentLambda(0, this.colorRef, this.content), composer);
            TextRenderer.render(this.color, colorToken, composableLambda, composer, 384);
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
