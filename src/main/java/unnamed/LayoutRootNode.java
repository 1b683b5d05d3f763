/*
 * Coordinator for a LayoutNode's own content. Intrinsic sizes come from the node's measure policy.
 * Measuring resets the children's usage marks before running that policy, and placing notifies the
 * node's measure pass delegate. Drawing visits the children and then may outline the bounds, and
 * hit testing walks the children from last to first. It owns a TailNode head whose p points back
 * here, plus a RootNodeDelegate that exists from construction when layoutNode.q is set or is made
 * later by Z0; alignment-line queries go to that delegate whenever it exists.
 */
package unnamed;

public final class LayoutRootNode extends ScopedContext {
    /**
     * Shared by every instance and set up once with Color2.e, k(1.0f) and l(1); t1 uses it for the
     * bounds outline.
     */
    public static final Paint layoutBoundsPaint;
    public final TailNode headNode;
    public RootNodeDelegate delegate;

    static {
        Paint paint = PopupConfigFactory.b();
        int i = Color2.i;
        paint.e(Color2.e);
        paint.k(1.0f);
        paint.l(1);
        layoutBoundsPaint = paint;
    }

    public LayoutRootNode(LayoutNode layoutNode) {
        super(layoutNode);
        TailNode tailNode = new TailNode();
        tailNode.l = 0;
        this.headNode = tailNode;
        tailNode.p = this;
        // The delegate is made now only when layoutNode.q is non-null; otherwise it stays null
        // until Z0 runs.
        this.delegate = layoutNode.q != null ? new RootNodeDelegate(this) : null;
    }

    @Override
    public final int T(int i) {
        // T, c, n and t differ only in the policy method they call (i, g, e or a), and each passes
        // the outer coordinator from layoutNode.O.e, the node's m() and the given size.
        LayoutScope scope = this.w.u();
        Alignment policy = scope.s();
        LayoutNode layoutNode = (LayoutNode) scope.j;
        return policy.i((ScopedContext) layoutNode.O.e, layoutNode.m(), i);
    }

    @Override
    public final void Z0() {
        // An existing delegate is kept, so repeated calls never replace it.
        if (this.delegate == null) {
            this.delegate = new RootNodeDelegate(this);
        }
    }

    @Override
    public final int c(int i) {
        LayoutScope scope = this.w.u();
        Alignment policy = scope.s();
        LayoutNode layoutNode = (LayoutNode) scope.j;
        return policy.g((ScopedContext) layoutNode.O.e, layoutNode.m(), i);
    }

    @Override
    public final CoordinatorDelegate c1() {
        return this.delegate;
    }

    @Override
    public final AbstractSuspendNode e1() {
        return this.headNode;
    }

    @Override
    public final void i0(long j, float f, Function1 layerBlock) {
        u1(j, f, layerBlock, null);
        // After placement the measure pass delegate is notified through J0 unless r is set; j0
        // does the same for the draw-layer variant.
        if (this.r) {
            return;
        }
        this.w.P.p.J0();
    }

    @Override
    public final void j0(long j, float f, DrawLayer layer) {
        u1(j, f, null, layer);
        if (this.r) {
            return;
        }
        this.w.P.p.J0();
    }

    @Override
    public final void k1(SampleSink2 layoutSource, long j, HitTestResult hitResult, int i, boolean z) {
        LayoutNode layoutNode = this.w;
        int inside;
        // The point counts as inside when layoutSource accepts the node and either E1 holds, or i
        // is 1 and W0(j, d1()) is finite (its magnitude bits below the infinity pattern). That
        // second case also passes z as false to the children.
        if (layoutSource.n(layoutNode)) {
            if (E1(j)) {
                inside = 1;
            } else if (i != 1 || (Float.floatToRawIntBits(W0(j, d1())) & Integer.MAX_VALUE) >= 0x7f800000) {
                inside = 0;
            } else {
                inside = 1;
                z = false;
            }
        } else {
            inside = 0;
        }
        if (inside != 0) {
            // The hit result's k index is saved here and restored after the loop, because the
            // sharing case below moves it.
            int savedIndex = hitResult.k;
            NodeList children = layoutNode.y();
            Object[] items = children.i;
            l1:
            for (int index = children.k - 1; index >= 0; index--) {
                LayoutNode childNode = (LayoutNode) items[index];
                if (childNode.I()) {
                    layoutSource.f(childNode, j, hitResult, i, z);
                    long packed = hitResult.b();
                    // A child's input chain is inspected only when its packed result passes these
                    // three checks; otherwise the loop moves on to the next child.
                    if (SettingsIcons.E(packed) < 0.0f && SettingsIcons.P(packed) && !SettingsIcons.O(packed)) {
                        ScopedContext scopedContext = (ScopedContext) childNode.O.e;
                        AbstractSuspendNode head = scopedContext.g1(NodeKinds.g(16));
                        // If the child's outer coordinator has no attached kind-16 head, the
                        // search ends at this child.
                        if (head == null || !head.v) {
                            break;
                        }
                        if (!head.i.v) {
                            ThrowHelpers.b("visitLocalDescendants called on an unattached node");
                        }
                        AbstractSuspendNode node = head.i;
                        // Aggregate bits l guard the walk, own bits k pick the nodes to inspect,
                        // and node.n steps to the next sibling.
                        if ((node.l & 16) != 0) {
                            while (node != null) {
                                if ((node.k & 16) != 0) {
                                    NodeList stack = null;
                                    AbstractSuspendNode current = node;
                                    while (current != null) {
                                        if (current instanceof InputNode) {
                                            // A node sharing input with siblings lets the search go on with the next child
                                            if (((InputNode) current).u0()) {
                                                hitResult.k = hitResult.i.b - 1;
                                                continue l1;
                                            }
                                        } else if ((current.k & 16) != 0 && (current instanceof ParentDataNode)) {
                                            // A single kind-16 child is followed directly without
                                            // a stack, while two or more are pushed onto a 16-slot
                                            // NodeList and taken back through ArrayUtils2.p. For
                                            // matching children a and b, current first becomes a,
                                            // then a and b are both pushed and current is cleared.
                                            AbstractSuspendNode child = ((ParentDataNode) current).x;
                                            int count = 0;
                                            while (child != null) {
                                                if ((child.k & 16) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        current = child;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeList(new AbstractSuspendNode[16]);
                                                        }
                                                        if (current != null) {
                                                            stack.b(current);
                                                            current = null;
                                                        }
                                                        stack.b(child);
                                                    }
                                                }
                                                child = child.n;
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        current = ArrayUtils2.p(stack);
                                    }
                                }
                                node = node.n;
                            }
                        }
                        // When the walk finds no node that shares input, the search stops here and
                        // the remaining children are not tested.
                        break;
                    }
                }
            }
            hitResult.k = savedIndex;
        }
    }

    @Override
    public final int n(int i) {
        LayoutScope scope = this.w.u();
        Alignment policy = scope.s();
        LayoutNode layoutNode = (LayoutNode) scope.j;
        return policy.e((ScopedContext) layoutNode.O.e, layoutNode.m(), i);
    }

    @Override
    public final int t(int i) {
        LayoutScope scope = this.w.u();
        Alignment policy = scope.s();
        LayoutNode layoutNode = (LayoutNode) scope.j;
        return policy.a((ScopedContext) layoutNode.O.e, layoutNode.m(), i);
    }

    @Override
    public final void t1(DrawingCanvas canvas, DrawLayer layer) {
        LayoutNode layoutNode = this.w;
        LayoutInfo layoutInfo = LayoutInfos.a(layoutNode);
        NodeList children = layoutNode.y();
        Object[] items = children.i;
        int size = children.k;
        // Children whose I() is false are skipped, and the optional outline is drawn after all
        // children, on top.
        for (int index = 0; index < size; index++) {
            LayoutNode childNode = (LayoutNode) items[index];
            if (childNode.I()) {
                childNode.i(canvas, layer);
            }
        }
        if (((ViewportState) layoutInfo).getShowLayoutBounds()) {
            long bounds = this.k;
            // The size in k holds the width in the high 32 bits and the height in the low ones, so
            // a 100 by 40 node is outlined from (0.5, 0.5) to (99.5, 39.5).
            canvas.j(0.5f, 0.5f, ((int) (bounds >> 32)) - 0.5f, ((int) (4294967295L & bounds)) - 0.5f, layoutBoundsPaint);
        }
    }

    @Override
    public final Placeable x(long j) {
        u0(j);
        LayoutNode layoutNode = this.w;
        NodeList children = layoutNode.z();
        Object[] items = children.i;
        int size = children.k;
        // Each child's usage mark is reset to NotUsed before the measure policy runs, so no mark
        // from an earlier pass survives unless set again.
        for (int index = 0; index < size; index++) {
            ((LayoutNode) items[index]).P.p.t = ParentUsage.NotUsed;
        }
        // The policy result is stored through x1, o1 runs after it, and the coordinator itself is
        // returned as the measured Placeable.
        x1(layoutNode.F.d(this, layoutNode.m(), j));
        o1();
        return this;
    }

    @Override
    public final int z0(BaseWrapper baseWrapper) {
        // When a delegate is present, it answers the query entirely.
        RootNodeDelegate rootDelegate = this.delegate;
        if (rootDelegate != null) {
            return rootDelegate.z0(baseWrapper);
        }
        MeasurePassDelegate passDelegate = this.w.P.p;
        AlignmentLineState lineState = passDelegate.G;
        if (!passDelegate.u) {
            if (passDelegate.n.d == LayoutPhase.Measuring) {
                lineState.f = true;
                if (lineState.b) {
                    passDelegate.E = true;
                    passDelegate.F = true;
                }
            } else {
                lineState.g = true;
            }
        }
        // s is forced true only while G() runs and then restored, so the caller's setting is
        // unchanged.
        CoordinatorState state = passDelegate.g();
        boolean z = state.s;
        state.s = true;
        passDelegate.G();
        state.s = z;
        Integer num = (Integer) lineState.i.get(baseWrapper);
        // A line with no entry in the map yields Integer.MIN_VALUE.
        if (num != null) {
            return num.intValue();
        }
        return Integer.MIN_VALUE;
    }
}
