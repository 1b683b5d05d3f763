/*
 * Holds the settings for a modifier node and turns them into a NodeImpl. create builds a new node
 * from the four fields, while update writes them into an existing node and asks its layout node to
 * remeasure in two cases: when the end action goes from present to absent or back, or when the
 * node is not attached. equals compares state by areEqual and both actions by reference, and
 * hashCode mixes the same fields with constant true values.
 */
package unnamed;

final class NodeElement2 extends ModifierNodeElement {
    public final RegisteredState state;
    public final boolean enabled;
    public final Action startAlignment;
    public final Action endAlignment;

    public NodeElement2(Action startAlignment, Action endAlignment, RegisteredState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.startAlignment = startAlignment;
        this.endAlignment = endAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NodeElement2.class != obj.getClass()) {
            return false;
        }
        NodeElement2 nodeElement2 = (NodeElement2) obj;
        return Intrinsics.areEqual(this.state, nodeElement2.state) && this.enabled == nodeElement2.enabled && this.startAlignment == nodeElement2.startAlignment && this.endAlignment == nodeElement2.endAlignment;
    }

    @Override
    public final ModifierNode create() {
        return new NodeImpl(this.startAlignment, this.endAlignment, this.state, this.enabled);
    }

    @Override
    public final void update(ModifierNode anchored) {
        boolean remeasure = false;
        NodeImpl node = (NodeImpl) anchored;
        // The node is marked dirty on every update, even when no field has changed.
        node.dirty = true;
        // Reset only when the end action switches between present and absent.
        if ((node.isEnd == null) != (this.endAlignment == null)) {
            node.detachAlignment();
            NodeUtils.invalidate(node);
            remeasure = true;
        }
        // This is stored after the null comparison above, so that check sees the node's previous
        // end action.
        node.isEnd = this.endAlignment;
        // A node that is not attached is always remeasured, even if the end action kept its
        // presence.
        if (!node.attached) {
            remeasure = true;
        }
        // Only state, enabled and startAlignment vary here; the other arguments are fixed for this
        // element type.
        node.updateInternal(this.state, null, enabled, true, null, null, this.startAlignment);
        if (remeasure) {
            LayoutNode layoutNode = node.layoutNode;
            // When the node has no layout node, the remeasure request is skipped.
            if (layoutNode != null) {
                layoutNode.requestRemeasure();
            }
        }
    }

    @Override
    public final int hashCode() {
        RegisteredState state = this.state;
        // 961 is 31 squared and 29791 is 31 cubed, so state, enabled and a constant true each take
        // their own position in the 31-multiplier chain.
        int hash = HashCombiner.combineBoolean(HashCombiner.combineBoolean((state != null ? state.hashCode() : 0) * 961, 31, this.enabled), 29791, true);
        int combined = ComposeUtil.combineHash(this.startAlignment, hash, 961);
        Action action2 = this.endAlignment;
        int result = (combined + (action2 != null ? action2.hashCode() : 0)) * 961;
        // A constant true hash is added last, which shifts every hash by the same amount.
        return Boolean.hashCode(true) + result;
    }
}
