/*
 * Stores every argument for one call to TabLayoutKt.TabIndicatorLayout and replays that call when
 * invoked as a Function2. invoke casts its first argument to a Composer and ignores the second. It
 * passes the stored fields, the composer and two flag words run through
 * DataStoreWriter.updateChangedFlags, then returns Unit.INSTANCE.
 */
package unnamed;

public final class ContentInvoker implements Function2
{

    @Override
    public Object invoke(Object rawComposer, Object changed)
    {
        var composer = (Composer) rawComposer;

        // The lowest bit of flags is forced on before the update, so stored flags 6 go in as 7 and
        // 7 stays 7; changedFlags goes through unaltered.
        TabLayoutKt.TabIndicatorLayout(owner, state, title, enabled, visible, dismissible,
                focusable, shape, clickable, colors, contentColors, iconColors, layout,
                loading, modifier, composer, DataStoreWriter.updateChangedFlags(flags | 1),
                DataStoreWriter.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }

    /**
     * Copies each argument into the final field of the same name, so a built instance replays the
     * same call every time.
     */
    public ContentInvoker(FlingTracker owner, NavigationState state, Boolean title,
                   boolean enabled, boolean visible, boolean dismissible,
                   boolean focusable, HomeSettings shape, boolean clickable, UnitCallback colors,
                   UnitCallback contentColors, UnitCallback iconColors, Modifier layout, boolean loading,
                   ComposableLambda modifier, int flags, int changedFlags)
    {this.owner = owner; this.state = state;
        this.title = title; this.enabled = enabled; this.visible = visible; this.dismissible = dismissible;
        this.focusable = focusable; this.shape = shape; this.clickable = clickable; this.colors = colors;
        this.contentColors = contentColors; this.iconColors = iconColors; this.layout = layout; this.loading = loading;
        this.modifier = modifier; this.flags = flags; this.changedFlags = changedFlags;
    }

    /**
     * All fields are public and final and are read only by invoke, in constructor order.
     */
    public final FlingTracker owner;
    public final NavigationState state;
    public final Boolean title;
    public final boolean enabled;
    public final boolean visible;
    public final boolean dismissible;
    public final boolean focusable;
    public final HomeSettings shape;
    public final boolean clickable;
    public final UnitCallback colors;
    public final UnitCallback contentColors;
    public final UnitCallback iconColors;
    public final Modifier layout;
    public final boolean loading;
    public final ComposableLambda modifier;
    public final int flags;
    public final int changedFlags;
}
