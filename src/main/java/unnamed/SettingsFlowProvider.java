/*
 * Returns one of four HomeSharedState values, wrapped by GameListAdapter.wrap and chosen by which.
 * The state is read on each invoke, not at construction.
 */
package unnamed;

public final class SettingsFlowProvider implements Action {
    public final int which;
    public final HomeSharedState state;

    public SettingsFlowProvider(HomeSharedState state, int which) {
        this.which = which;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0: {
                return GameListAdapter.wrap(this.state.isCurrentSwapAbXy);
            }
            case 1: {
                return GameListAdapter.wrap(this.state.isCurrentSwapAbXyGlyphs);
            }
            case 2: {
                return GameListAdapter.wrap(this.state.currentScreenSwapShortcutButton);
            }
            // Any value of which other than 0, 1 or 2, including a negative one, returns
            // isInitialProfileNudgeEnabled.
            default: {
                return GameListAdapter.wrap(this.state.isInitialProfileNudgeEnabled);
            }
        }
    }
}
