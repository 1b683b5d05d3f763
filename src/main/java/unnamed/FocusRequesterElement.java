/*
 * Element holding a Callback3 requester that creates SearchHostActivityBridge nodes and moves
 * existing nodes from one requester's registry to another's when updated; equality and hashing
 * follow the requester alone.
 */
package unnamed;

final class FocusRequesterElement extends yd5 {

    public final Callback3 focusRequester;

    public FocusRequesterElement(Callback3 focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FocusRequesterElement)) return false;
        
        if (!ye4.p(this.focusRequester, ((FocusRequesterElement) object).focusRequester)) {
            return false;
        }
        
        return true;
    }

    @Override
    public td5 f() {
        // A fresh node only gets its dependencies set here; this method does not register it with
        // the requester's registry.
        SearchHostActivityBridge focusRequesterModifierNode = new SearchHostActivityBridge();
        focusRequesterModifierNode.dependencies = this.focusRequester;
        return focusRequesterModifierNode;
    }

    @Override
    public void h(td5 node) {
        SearchHostActivityBridge focusRequesterModifierNode = (SearchHostActivityBridge) node;
        Callback3 oldFocusRequester = focusRequesterModifierNode.dependencies;

        // Unregistering has to come before the field is overwritten, because afterwards the old
        // requester can no longer be reached from the node and its registry would keep the stale
        // node.
        oldFocusRequester.registry.unregister(focusRequesterModifierNode);
        focusRequesterModifierNode.dependencies = this.focusRequester;
        this.focusRequester.registry.register(focusRequesterModifierNode);
    }

    @Override
    public int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override
    public String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ")";
    }
}
