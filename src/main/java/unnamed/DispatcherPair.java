/*
 * Holds two optional dispatchers and refuses to build unless at least one of them is non-null.
 */
package unnamed;

public final class DispatcherPair {
    public final CoroutineOwner navigationDispatcher;
    public final zr5 backPressedDispatcher;

    public DispatcherPair(CoroutineOwner navigationDispatcher, zr5 backPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        // The ternary yields navigationDispatcher when it is set, otherwise backPressedDispatcher,
        // so a null here means both are null.
        if ((navigationDispatcher == null ? backPressedDispatcher : navigationDispatcher) == null) {
            CoroutineErrors.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // Reached only if fail returns; throwing null raises a NullPointerException.
            throw null;
        }
    }
}
