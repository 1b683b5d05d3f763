/*
 * Stores twenty-two constructor arguments in final fields and passes them all to
 * GridIconCache.actionPanel each time its ks2 method q runs. The composer argument comes from q's
 * first argument, cast to ky0. q casts its second argument to Integer, so a null or any other type
 * throws, but otherwise ignores its value. Neither int bit field is passed raw: q derives new
 * values from both through DataStoreWriter.updateChangedFlags on every call.
 */
package unnamed;

public final class ActionInvoker3 implements ks2 {
    public final String label;
    public final ColorProvider colorProvider;
    public final ActionCallback onFirstAction;
    public final UnitCallback onFirstUnit;
    public final ActionCallback onSecondAction;
    public final UnitCallback onSecondUnit;
    public final ColorSelectionListener colorListener;
    public final boolean showHeader;
    public final boolean showFooter;
    public final ShapeStyle shape;
    public final ActionCallback onAction;
    public final String subtitle;
    public final boolean dismissible;
    public final UnitCallback onSubmit;
    public final UnitCallback onCancel;
    public final ActionCallback onSelect;
    public final ActionCallback onLongPress;
    public final ActionHandler handler;
    public final ud5 modifier;
    /**
     * Before q passes these bits to DataStoreWriter.updateChangedFlags, it forces their lowest bit
     * on.
     */
    public final int changedBits;
    /**
     * q passes these bits through DataStoreWriter.updateChangedFlags without changing them first.
     */
    public final int defaultBits;
    /**
     * Passed to actionPanel unchanged, as its last argument.
     */
    public final int count;

    public ActionInvoker3(String label, ColorProvider colorProvider, ActionCallback onFirstAction, UnitCallback onFirstUnit, ActionCallback onSecondAction, UnitCallback onSecondUnit, ColorSelectionListener colorListener, boolean showHeader, boolean showFooter, ShapeStyle shape, ActionCallback onAction, String subtitle, boolean dismissible, UnitCallback onSubmit, UnitCallback onCancel, ActionCallback onSelect, ActionCallback onLongPress, ActionHandler handler, ud5 modifier, int changedBits, int defaultBits, int count) {
        this.label = label;
        this.colorProvider = colorProvider;
        this.onFirstAction = onFirstAction;
        this.onFirstUnit = onFirstUnit;
        this.onSecondAction = onSecondAction;
        this.onSecondUnit = onSecondUnit;
        this.colorListener = colorListener;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.shape = shape;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.dismissible = dismissible;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.handler = handler;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.count = count;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 sets the lowest bit whatever changedBits holds. For example, stored bits
        // 0b100 reach updateChangedFlags as 0b101.
        int changed = DataStoreWriter.updateChangedFlags(this.changedBits | 1);
        // Unlike changedBits, the default bits get no extra bit before the same conversion.
        int defaults = DataStoreWriter.updateChangedFlags(this.defaultBits);
        // The argument order must match actionPanel's parameter list exactly. Several neighbouring
        // parameters share a type, such as the ActionCallback and UnitCallback pairs or the two
        // booleans, so a swap would still compile.
        GridIconCache.actionPanel(
            this.label,
            this.colorProvider,
            this.onFirstAction,
            this.onFirstUnit,
            this.onSecondAction,
            this.onSecondUnit,
            this.colorListener,
            this.showHeader,
            this.showFooter,
            this.shape,
            this.onAction,
            this.subtitle,
            this.dismissible,
            this.onSubmit,
            this.onCancel,
            this.onSelect,
            this.onLongPress,
            this.handler,
            this.modifier,
            composer,
            changed,
            defaults,
            this.count
        );
        // q always returns gq8.a once the panel call finishes; it returns nothing that actionPanel
        // produced.
        return gq8.a;
    }
}
