/*
 * Runs one of two actions on a jp1 node, chosen by variant. Variant 0 keeps node.C in step with
 * the result of s19.C(node, gy6.a). Any other variant runs that lookup and returns df1.q.
 */
package unnamed;

public final class TransitionAttachTask implements ur2 {
    public final int variant;
    public final jp1 node;

    public TransitionAttachTask(jp1 node, int variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object a() {
        jp1 pointerInputNode = this.node;
        switch (this.variant) {
            case 0:
                dy6 hitResult = (dy6) s19.C(pointerInputNode, gy6.a);
                te ripple = pointerInputNode.C;
                // A null lookup result passes any existing te to V0 and clears C. A non-null
                // result creates a te only when C is empty, so an existing one is kept.
                if (hitResult == null) {
                    if (ripple != null) {
                        pointerInputNode.V0(ripple);
                    }
                    pointerInputNode.C = null;
                } else if (ripple == null) {
                    PressCallback pressCallback = new PressCallback(0, pointerInputNode);
                    TransitionAttachTask attachTask = new TransitionAttachTask(pointerInputNode, 1);
                    mg5 source = pointerInputNode.y;
                    boolean enabled = pointerInputNode.z;
                    float elevation = pointerInputNode.A;
                    jo8 shape = hy6.a;
                    // The new te takes the node's y, z and A, plus a PressCallback and a variant-1
                    // task on the same node.
                    te ripple2 = new te(source, enabled, elevation, pressCallback, attachTask);
                    pointerInputNode.U0(ripple2);
                    pointerInputNode.C = ripple2;
                }
                return gq8.a;
            default:
                dy6 hitResult2 = (dy6) s19.C(pointerInputNode, gy6.a);
                return df1.q;
        }
    }
}
