/*
 * Supplies a new mutable state holding a category layout mode. Index 0 reads the app mode from
 * HomeUiState, and any other index reads the ROM mode. Each falls back to the matching default on
 * UiStateHolder when the state value is null.
 */
package unnamed;

public final class IconResourceSupplier implements Action {
    public final int index;
    public final HomeUiState state;
    public final UiStateHolder iconResources;

    public IconResourceSupplier(HomeUiState homeUiState, UiStateHolder uiStateHolder, int i) {
        this.index = i;
        this.state = homeUiState;
        this.iconResources = uiStateHolder;
    }

    @Override // unnamed.Action
    public final Object get() {
        // For example, index 1 with romCategoryLayoutMode null yields a state holding
        // defaultRomLayoutMode. A new state object is created on every get call.
        int i = this.index;
        UiStateHolder uiStateHolder = this.iconResources;
        HomeUiState homeUiState = this.state;
        switch (i) {
            case 0:
                CategoryLayoutMode categoryLayoutMode = homeUiState.appCategoryLayoutMode;
                if (categoryLayoutMode == null) {
                    categoryLayoutMode = uiStateHolder.defaultAppLayoutMode;
                }
                return HomeComposeUtils.createMutableState(categoryLayoutMode);
            default:
                CategoryLayoutMode categoryLayoutMode2 = homeUiState.romCategoryLayoutMode;
                if (categoryLayoutMode2 == null) {
                    categoryLayoutMode2 = uiStateHolder.defaultRomLayoutMode;
                }
                return HomeComposeUtils.createMutableState(categoryLayoutMode2);
        }
    }
}
