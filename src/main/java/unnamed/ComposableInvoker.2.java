/*
 * Replays a call to HomeGlassCardRenderer.render later. The constructor captures every render
 * argument plus two flag words, and invoke supplies the composer it receives along with updated
 * flags. Both switch branches perform the identical call, so variant has no effect on the outcome.
 * The second invoke argument is only type-checked and is otherwise unused.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {
    /**
     * Selects the switch branch in invoke; any value leads to the same render call.
     */
    public final int variant;
    public final SurfaceShape surfaceShape;
    public final HomeGlassCardStyle cardStyle;
    public final SingleScreenHomeGlassMode glassMode;
    public final boolean lightTheme;
    public final boolean darkTheme;
    public final boolean fromDrawWithContent;
    public final float innerDiffuseStrength;
    public final HomeGlassPerformanceConfig performanceConfig;
    public final Object payload;
    public final boolean fromDrawBehind;
    public final float startFraction;
    public final float endFraction;
    public final ContentPadding contentPadding;
    public final String label;
    /**
     * changed and changed1 are passed back to render after going through
     * DataStoreWriter.updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public ComposableInvoker(SurfaceShape surfaceShape, HomeGlassCardStyle cardStyle, SingleScreenHomeGlassMode glassMode, boolean lightTheme, boolean darkTheme, boolean fromDrawWithContent, float innerDiffuseStrength, HomeGlassPerformanceConfig performanceConfig, Object payload, boolean fromDrawBehind, float startFraction, float endFraction, ContentPadding contentPadding, String label, int changed, int changed1, int variant) {
        this.variant = variant;
        this.surfaceShape = surfaceShape;
        this.cardStyle = cardStyle;
        this.glassMode = glassMode;
        this.lightTheme = lightTheme;
        this.darkTheme = darkTheme;
        this.fromDrawWithContent = fromDrawWithContent;
        this.innerDiffuseStrength = innerDiffuseStrength;
        this.performanceConfig = performanceConfig;
        this.payload = payload;
        this.fromDrawBehind = fromDrawBehind;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.contentPadding = contentPadding;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Unit result = Unit.INSTANCE;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Bit 1 is forced on in the first word before the update, so changed 4 becomes 5.
                // changed1 goes through updateChangedFlags unmodified.
                int flags = DataStoreWriter.updateChangedFlags(changed | 1);
                int flags1 = DataStoreWriter.updateChangedFlags(changed1);
                // Only the composer comes from the call itself; every other argument is a captured
                // field, passed in constructor order.
                HomeGlassCardRenderer.render(surfaceShape, cardStyle, glassMode, lightTheme, darkTheme, fromDrawWithContent, innerDiffuseStrength, performanceConfig, payload, fromDrawBehind, startFraction, endFraction, contentPadding, label, composer, flags, flags1);
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = DataStoreWriter.updateChangedFlags(changed | 1);
                int flags1 = DataStoreWriter.updateChangedFlags(changed1);
                HomeGlassCardRenderer.render(surfaceShape, cardStyle, glassMode, lightTheme, darkTheme, fromDrawWithContent, innerDiffuseStrength, performanceConfig, payload, fromDrawBehind, startFraction, endFraction, contentPadding, label, composer, flags, flags1);
                return result;
            }
        }
    }
}
