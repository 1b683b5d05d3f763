/*
 * Calls the panel renderer again with the captured modifier, receiver shape, enabled, selected and
 * pressed flags, content shape and both change masks.
 */
package unnamed;

public final class PanelContent implements TwoArgCallback {
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final UiModifier $modifier;
    public final boolean $pressed;
    public final boolean $selected;
    public final ContentLambda $shape;
    public final Shape2 $this_run;

    public PanelContent(UiModifier modifier, Shape2 thisRun, boolean enabled, boolean selected, boolean pressed, ContentLambda shape, int changed, int changed1) {
        this.$modifier = modifier;
        this.$this_run = thisRun;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$pressed = pressed;
        this.$shape = shape;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The preceding line forces the argument to be a non-null Integer. The first mask has its
        // low bit forced on before the helper recomputes it, while the second mask is passed
        // through unchanged.
        int updateChangedFlags = DataStoreWriter.updateChangedFlags(this.$changed | 1);
        LocalKey.renderPanel(this.$modifier, this.$this_run, this.$enabled, this.$selected, this.$pressed, this.$shape, composer, updateChangedFlags, this.$changed1);
        return UnitValue.INSTANCE;
    }
}
