/*
 * Stores every argument of one screen-content render call and replays that call through
 * LocalKey.render each time it is invoked with a composer. All fields are final, so each replay
 * draws from the same captured title, texts, callbacks, booleans and modifier. Only the composer
 * comes from the caller; the second argument is only null-checked. The stored changed mask gets
 * its lowest bit set before it is passed on.
 */
package unnamed;

public final class ScreenContent3 implements Function2 {
    public final String title;
    public final ColorProvider navigator;
    public final String subtitle;
    public final UnitCallback subtitleProvider;
    public final String label;
    public final boolean loading;
    public final boolean enabled;
    public final ActionCallback iconProvider;
    public final UnitCallback visibility;
    public final ActionCallback heroProvider;
    public final boolean selected;
    public final Modifier modifier;
    /**
     * Changed mask from the captured call; invoke sets its lowest bit before passing it on.
     */
    public final int flags;

    public ScreenContent3(
            String title,
            ColorProvider navigator,
            String subtitle,
            UnitCallback subtitleProvider,
            String label,
            boolean loading,
            boolean enabled,
            ActionCallback iconProvider,
            UnitCallback visibility,
            ActionCallback heroProvider,
            boolean selected,
            Modifier modifier,
            int flags
    ) {
        this.title = title;
        this.navigator = navigator;
        this.subtitle = subtitle;
        this.subtitleProvider = subtitleProvider;
        this.label = label;
        this.loading = loading;
        this.enabled = enabled;
        this.iconProvider = iconProvider;
        this.visibility = visibility;
        this.heroProvider = heroProvider;
        this.selected = selected;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();

        // Sets bit 0 and passes the result through updateChangedFlags; for example, a stored 6
        // becomes 7 before the update.
        int changedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);

        // The caller's Integer does not reach this call; the mask derived from the stored flags
        // does.
        LocalKey.render(
                this.title,
                this.navigator,
                this.subtitle,
                this.subtitleProvider,
                this.label,
                this.loading,
                this.enabled,
                this.iconProvider,
                this.visibility,
                this.heroProvider,
                this.selected,
                this.modifier,
                composer,
                changedFlags
        );

        // Returns Unit, because the work is the composition done by render.
        return Unit.INSTANCE;
    }
}
