/*
 * Holds a label and a spacing and renders them from q in one of two ways chosen by kind. Kind 0
 * forwards to ScreenFactory.SubtitleText. Kind 1 draws the label through qb8.b with a fixed 12 by
 * 6 padding and a text style read from the composer.
 */
package unnamed;

public final class ComposableContentLambda implements ks2 {
    public final int kind;
    public final String label;
    public final long spacing;

    /**
     * The int parameter is ignored; this constructor always produces kind 0, while the
     * two-argument constructor below produces kind 1.
     */
    public ComposableContentLambda(int i, long spacing, String label) {
        this.kind = 0;
        this.label = label;
        this.spacing = spacing;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        int i = this.kind;
        gq8 unit = gq8.a;
        String label = this.label;
        long spacing = this.spacing;
        switch (i) {
            case 0:
                ky0 composer = (ky0) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ok2.R(1);
                ScreenFactory.SubtitleText(label, spacing, composer, changed);
                return unit;
            default:
                ky0 composer2 = (ky0) composerArg;
                int flags = (Integer) changedArg;
                // The label is drawn only when composer2.U accepts the low flag bits; otherwise
                // composer2.X is called and nothing is drawn.
                if (composer2.U(1 & flags, (flags & 3) != 2)) {
                    ud5 padding = zo3.a0(rd5.b, 12.0f, 6.0f);
                    sc8 textStyle = ((ep8) composer2.j(gp8.a)).n;
                    qb8.b(label, padding, spacing, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 48, 0, 131064);
                } else {
                    composer2.X();
                }
                return unit;
        }
    }

    public ComposableContentLambda(long spacing, String label) {
        this.kind = 1;
        this.label = label;
        this.spacing = spacing;
    }
}
