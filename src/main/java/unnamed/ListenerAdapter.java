/*
 * Adapts a listener callback into ListenerNode instances. f creates a node with flags false and
 * true, and h points an existing node at this adapter's listener.
 */
package unnamed;

public final class ListenerAdapter extends yd5 implements ListenerMarker {
    public final UnitCallback listener;

    public ListenerAdapter(UnitCallback listener) {
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListenerAdapter)) {
            return false;
        }
        // Equality depends on listener identity, which agrees with hashCode because the same
        // object always gives the same hash.
        return this.listener == ((ListenerAdapter) o).listener;
    }

    @Override
    public final AbstractSuspendNode f() {
        return new ListenerNode(false, true, this.listener);
    }

    @Override
    public final tj7 g() {
        tj7 inspectorInfo = new tj7();
        inspectorInfo.k = false;
        inspectorInfo.l = true;
        this.listener.invoke(inspectorInfo);
        return inspectorInfo;
    }

    /**
     * Assumes the node is a ListenerNode, as f creates; any other node type throws
     * ClassCastException.
     */
    @Override
    public final void h(AbstractSuspendNode node) {
        ((ListenerNode) node).listener = listener;
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
