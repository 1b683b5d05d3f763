/*
 * Clears global search state and closes one home dialog menu state, using the UI and search
 * holders from one StateBundle.
 */
package unnamed;

public final class StateResetter {
    public final StateBundle state;

    public StateResetter(StateBundle bundle) {
        this.state = bundle;
    }

    public final void reset() {
        StateBundle bundle = this.state;
        UiStateHolder uiStateHolder = bundle.uiState;
        GlobalSearchSessionState globalSearchSessionState = bundle.searchState;
        // The menu state is replaced only when it currently equals Secondary. Any other value is
        // left unchanged.
        if (ObjectChecks.areEqual(uiStateHolder.getHomeDialogMenuState().getValue(), SingletonStyles.Secondary)) {
            uiStateHolder.getHomeDialogMenuState().setValue(FallbackScope.INSTANCE);
        }
        // The results, the selection and the query are always cleared, with results set to null
        // and the query set to an empty string.
        globalSearchSessionState.results.setValue(null);
        globalSearchSessionState.setSelection(null);
        globalSearchSessionState.query.setValue("");
    }
}
