/*
 * Composable content lambda: each call either renders RetroAchievementsSection with the current
 * value of the shared contentState plus the captured theme, enabled flag and colors, or tells the
 * composer to skip its group. The mode field picks between two branches that do identical work.
 */
package unnamed;

public final class ContentLambda5 implements Function2 {
    public final int mode;
    public final GameSummary theme;
    public final boolean enabled;
    public final HomeSettings colors;
    public final MutableState contentState;

    public ContentLambda5(GameSummary theme, boolean enabled, HomeSettings colors, MutableState contentState, int mode) {
        this.mode = mode;
        this.theme = theme;
        this.enabled = enabled;
        this.colors = colors;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.contentState;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The second argument is the change-flags int; shouldRun gets its lowest bit
                    // and whether the two low bits differ from 2, so flags 2 yields (0, false) and
                    // flags 3 yields (1, true).
                    int flags = ((Integer) obj2).intValue();
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        // The state is read when the lambda runs, not when it is built, so each
                        // run renders the latest value held by contentState.
                        RetroAchievementsState state = (RetroAchievementsState) mutableState.getValue();
                        RetroAchievementsSection.render(DefaultModifierFactory.INSTANCE, state, this.theme, this.enabled, this.colors, null, composer, 24640);
                        return unit;
                    }
                    // When shouldRun declines, skipGroup lets the composer keep what this group
                    // emitted before instead of rendering again.
                    composer.skipGroup();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int flags = ((Integer) obj2).intValue();
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        RetroAchievementsState state = (RetroAchievementsState) mutableState.getValue();
                        RetroAchievementsSection.render(DefaultModifierFactory.INSTANCE, state, this.theme, this.enabled, this.colors, null, composer, 24640);
                        return unit;
                    }
                    composer.skipGroup();
                    return unit;
                }
        }
    }
}
