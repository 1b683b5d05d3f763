/*
 * Holds a MutableStateFlow seeded with SelectionState(null, null, 127), a StateFlowWrapper around
 * that same flow, and a separate selection field.
 */
package unnamed;

public final class StateHolder {
    public final MutableStateFlow state = ObjectEquality.mutableStateFlow(new SelectionState(null, null, 127));
    public final StateFlowWrapper flow;
    public SelectionState selection;

    public StateHolder() {
        this.flow = new StateFlowWrapper(this.state);
    }
}
