/*
 * Process-wide slot that holds at most one StateListener and is shared through a SlotHelper.
 * setListener fills only an empty slot, and reset empties it.
 */
package unnamed;

public final class ListenerStateHolder {
    public static final StateSource sharedState = KotlinSupport.newStateSource(null);
    public static final SlotHelper stateAdapter = new SlotHelper(ListenerStateHolder.sharedState);

    public static void reset() {
        sharedState.setValue(null);
    }

    public static void setListener(StateListener stateListener) {
        StateSource stateSource = ListenerStateHolder.sharedState;
        stateSource.getClass();
        // Comparing against null means a second listener is ignored until reset clears the first.
        stateSource.compareAndSet(null, stateListener);
    }
}
