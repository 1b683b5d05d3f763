/*
 * Stores eleven arguments and forwards them to GridIconCache.settingsTile each time its ks2 method
 * q runs, with the composer, cast from q's first argument, inserted after content. q casts its
 * second argument to Integer and otherwise ignores it. Only changedFlags is adjusted, by setting
 * its lowest bit and passing the result through DataStoreWriter.updateChangedFlags. defaultFlags
 * goes to settingsTile unchanged, unlike ActionInvoker3.q, which also converts its default bits.
 */
package unnamed;

public final class ParamsInvoker implements ks2 {
    public final HomeSettings settings;
    public final float fraction;
    public final ud5 modifier;
    public final ud5 contentModifier;
    public final gy1 padding;
    public final ShapeSpec shape;
    public final AlignmentSpec alignment;
    public final String label;
    public final uw0 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ParamsInvoker(HomeSettings settings, float fraction, ud5 modifier, ud5 contentModifier, gy1 padding, ShapeSpec shape, AlignmentSpec alignment, String label, uw0 content, int changedFlags, int defaultFlags) {
        this.settings = settings;
        this.fraction = fraction;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.padding = padding;
        this.shape = shape;
        this.alignment = alignment;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 forces bit 0, so stored flags of 6 reach updateChangedFlags as 7.
        int changed = DataStoreWriter.updateChangedFlags(this.changedFlags | 1);
        GridIconCache.settingsTile(
            this.settings,
            this.fraction,
            this.modifier,
            this.contentModifier,
            this.padding,
            this.shape,
            this.alignment,
            this.label,
            this.content,
            composer,
            changed,
            this.defaultFlags
        );
        // Returns gq8.a once settingsTile finishes, whatever that call did.
        return gq8.a;
    }
}
