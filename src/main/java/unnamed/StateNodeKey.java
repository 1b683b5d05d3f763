package unnamed;

/**
 * A modifier element keyed by the identity of its ActionLambda2 target. create builds an
 * ActionTargetNode that delegates to an ActionDelegateNode, whose callback is a DispatchLambda
 * holding the node. update only swaps the target on an existing node.
 */
final class StateNodeKey extends ModifierNodeElement {
    public final ActionLambda2 target;

    public StateNodeKey(final ActionLambda2 target) {
        this.target = target;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof StateNodeKey) {
                final ActionLambda2 target = ((StateNodeKey) o).target;
                // Elements are equal only when they hold the same target instance. hashCode stays
                // consistent with this because identical targets hash alike.
                if (this.target == target) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        final ActionTargetNode node = new ActionTargetNode();
        node.target = this.target;
        final DispatchLambda dispatch = new DispatchLambda(3, node);
        final ActionDelegateNode delegateNode = new ActionDelegateNode();
        delegateNode.callback = dispatch;
        // The delegate is attached at creation only. update leaves it in place, so the
        // DispatchLambda keeps pointing at the same node.
        node.delegate(delegateNode);
        return node;
    }

    @Override
    public final void update(final ModifierNode modifierNode) {
        ((ActionTargetNode) modifierNode).target = this.target;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
}
