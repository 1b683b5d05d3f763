package unnamed;

/**
 * Holds child dispatch nodes, stored with an initial capacity of 16.
 */
public class ActionDispatcher6 {
    public final NodeVector actions = new NodeVector(new DispatchNode[16]);
    public final ValueList pending = new ValueList(10);

    // Every child is dispatched; the result is true if any child handled it.
    public boolean dispatch(ChangeSet changes, Cursor2 cursor, DispatchEvent event, boolean enabled) {
        // There is no short-circuit: later children are still dispatched after one reports it
        // handled the event.
        boolean handled = false;
        NodeVector vector = this.actions;
        Object[] items = vector.content;
        int count = vector.size;
        for (int i = 0; i < count; i++) {
            if (!((DispatchNode) items[i]).dispatch(changes, cursor, event, enabled) && !handled) {
                handled = false;
            } else {
                handled = true;
            }
        }
        return handled;
    }

    // Removes children that no longer track any entries.
    public void prunePending(DispatchEvent event) {
        NodeVector vector = this.actions;
        // Walks from the end so that removeAt does not shift entries that are still to be visited.
        for (int i = vector.size - 1; -1 < i; i--) {
            if (((DispatchNode) vector.content[i]).entries.size == 0) {
                vector.removeAt(i);
            }
        }
    }
}
