/*
 * Wraps a NodeOwner as a yd5 handle; f reads the owner's node field on each call rather than
 * keeping its own copy.
 */
package unnamed;

public final class BoundNodeHandle extends yd5 {
    public final NodeOwner $this_nodeForNative;

    public BoundNodeHandle(NodeOwner nodeOwner) {
        this.$this_nodeForNative = nodeOwner;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by identity only: two handles on one owner are unequal.
        return other == this;
    }

    @Override
    public final AbstractSuspendNode f() {
        return this.$this_nodeForNative.node;
    }

    @Override
    public final int hashCode() {
        return this.$this_nodeForNative.node.hashCode();
    }

    @Override
    public final void h(AbstractSuspendNode abstractSuspendNode) {
        NativeNode nativeNode = (NativeNode) abstractSuspendNode;
    }
}
