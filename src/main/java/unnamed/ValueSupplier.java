/*
 * Supplies one of two values from HomeGlobalSearchHostIntegrationDeps, chosen by kind. Kind 0
 * reports whether the search session holds a result or an error, and every other kind returns the
 * runtime state's current value as a String.
 */
package unnamed;

public final class ValueSupplier implements Action {
    public final int kind;
    public final HomeGlobalSearchHostIntegrationDeps owner;

    public ValueSupplier(HomeGlobalSearchHostIntegrationDeps homeGlobalSearchHostIntegrationDeps, int i) {
        this.kind = i;
        this.owner = homeGlobalSearchHostIntegrationDeps;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HomeGlobalSearchHostIntegrationDeps homeGlobalSearchHostIntegrationDeps = this.owner;
        switch (i) {
            case 0:
                {
                    GlobalSearchSessionState globalSearchSessionState = homeGlobalSearchHostIntegrationDeps.sessionState;
                    // Returns false only when both the result and the error are null.
                    return globalSearchSessionState.getResult() != null || globalSearchSessionState.getError() != null;
                }
            default:
                // The value is cast to String, so a non-String value throws ClassCastException
                // while null passes through.
                return (String) homeGlobalSearchHostIntegrationDeps.runtimeState.getCurrentValue().getValue();
        }
    }
}
