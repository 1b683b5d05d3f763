/*
 * Zero-argument callback whose variant, fixed at construction, picks one of three passes over a
 * LayoutState. Variant 0 runs a measure-observation pass over the coordinator node's children and
 * reconciles their recorded depths. Variant 1 places the outer node at the state's lookup depth.
 * Any other value places the outer node at the stored position and alpha through a placement
 * scope. Each pass changes the shared layout state and node tree in place and returns Unit.
 */
package unnamed;

public final class LayoutPassFunction extends LambdaBase implements ActionCallback {
    public final int variant;
    public final LayoutState layoutState;

    public LayoutPassFunction(LayoutState layoutState, int i) {
        super(0);
        this.variant = i;
        this.layoutState = layoutState;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LayoutState layoutState = this.layoutState;
        switch (i) {
            // Records each child's previous depth as its measured depth and sets previous depth to
            // Integer.MAX_VALUE before observation, so the depth check after observe() can tell
            // which children kept the depth recorded here.
            case 0:
                NodeCoordinator coordinator = layoutState.coordinator;
                coordinator.measureGeneration = 0;
                NodeList children = coordinator.node.getChildren();
                Object[] childArray = children.items;
                int i2 = children.size;
                for (int i3 = 0; i3 < i2; i3++) {
                    LayoutState layoutState2 = ((LayoutNode) childArray[i3]).coordinator.measurePass;
                    layoutState2.measuredDepth = layoutState2.previousDepth;
                    layoutState2.previousDepth = Integer.MAX_VALUE;
                    layoutState2.isMeasurePending = false;
                    if (layoutState2.usage == UsageState.InLayoutBlock) {
                        layoutState2.usage = UsageState.NotUsed;
                    }
                }
                LayoutNode layoutNode = coordinator.node;
                LayoutNode layoutNode2 = coordinator.node;
                NodeList children2 = layoutNode.getChildren();
                Object[] childArray2 = children2.items;
                int i4 = children2.size;
                for (int i5 = 0; i5 < i4; i5++) {
                    ((LayoutNode) childArray2[i5]).coordinator.measurePass.lookup.pending = false;
                }
                // The lookahead flag is raised on every child scope only for the duration of
                // observe() and lowered right after, so these two loops must bracket that call.
                if (layoutState.getOwner().lookaheadActive) {
                    WrappedList wrappedList = (WrappedList) layoutNode2.getAllChildren();
                    int i6 = ((NodeList) wrappedList.source).size;
                    for (int i7 = 0; i7 < i6; i7++) {
                        ((ScopedContext) ((LayoutNode) wrappedList.get(i7)).layoutHolder.scope).lookaheadActive = true;
                    }
                }
                layoutState.getOwner().getSnapshotObserver().observe();
                if (layoutState.getOwner().lookaheadActive) {
                    WrappedList wrappedList2 = (WrappedList) layoutNode2.getAllChildren();
                    int i8 = ((NodeList) wrappedList2.source).size;
                    for (int i9 = 0; i9 < i8; i9++) {
                        ((ScopedContext) ((LayoutNode) wrappedList2.get(i9)).layoutHolder.scope).lookaheadActive = false;
                    }
                }
                NodeList children3 = layoutNode2.getChildren();
                Object[] childArray3 = children3.items;
                int i10 = children3.size;
                for (int i11 = 0; i11 < i10; i11++) {
                    LayoutNode layoutNode3 = (LayoutNode) childArray3[i11];
                    NodeCoordinator nodeCoordinator = layoutNode3.coordinator;
                    // A child whose depth no longer equals the one recorded before observe()
                    // invalidates the parent. Example: measuredDepth 3 with getDepth() still 3 is
                    // left alone. If getDepth() now returns Integer.MAX_VALUE, the parent is
                    // invalidated, alignment lines are marked unused when the child is dirty or
                    // has a stale lookahead, and the child's measure pass is reset.
                    if (nodeCoordinator.measurePass.measuredDepth != layoutNode3.getDepth()) {
                        layoutNode2.markInvalid();
                        layoutNode2.clearRemeasure();
                        if (layoutNode3.getDepth() == Integer.MAX_VALUE) {
                            if (nodeCoordinator.isDirty || RuntimeUtils.hasStaleLookahead(layoutNode3)) {
                                AlignmentLines alignmentLines = nodeCoordinator.alignmentLines;
                                // getClass() only forces a NullPointerException when
                                // alignmentLines is null.
                                alignmentLines.getClass();
                                alignmentLines.setUsed(false);
                            }
                            nodeCoordinator.measurePass.reset();
                        }
                    }
                }
                NodeList children4 = layoutNode2.getChildren();
                Object[] childArray4 = children4.items;
                int i12 = children4.size;
                // Runs last, so previous holds the pending flag as it stood after observation;
                // pending was cleared near the start of this pass.
                for (int i13 = 0; i13 < i12; i13++) {
                    LookupState lookupState = ((LayoutNode) childArray4[i13]).coordinator.measurePass.lookup;
                    lookupState.previous = lookupState.pending;
                }
                return unit;
            case 1:
                layoutState.coordinator.outerNode().place(layoutState.lookupDepth);
                return unit;
            // The scope comes from the outer node's placement data when present and otherwise from
            // the owning TargetView.
            default:
                NodeCoordinator coordinator2 = layoutState.coordinator;
                PlacementData placementData = coordinator2.outerNode().placement;
                LayoutDirectionOffsetModifier layoutDirectionOffsetModifier = placementData == null ? null : placementData.scope;
                if (layoutDirectionOffsetModifier == null) {
                    layoutDirectionOffsetModifier = ((TargetView) LayoutUtils.findOwner(coordinator2.node)).getPlacementScope();
                }
                UnitCallback unitCallback = layoutState.layerBlock;
                Listener listener = layoutState.listener;
                // A listener takes priority over layerBlock, and with neither the node is placed
                // with a null layer block. In every branch the scope's properties are applied
                // first, then the stored position is combined with the node's own offset.
                if (listener != null) {
                    ScopedContext node = coordinator2.outerNode();
                    long j = layoutState.position;
                    float f = layoutState.alpha;
                    layoutDirectionOffsetModifier.getClass();
                    LayoutDirectionOffsetModifier.applyProperties(layoutDirectionOffsetModifier, node);
                    node.placeWithListener(IntPairOps.add(j, node.offset), f, listener);
                } else if (unitCallback == null) {
                    Placeable placeable = coordinator2.outerNode();
                    long j2 = layoutState.position;
                    float f2 = layoutState.alpha;
                    layoutDirectionOffsetModifier.getClass();
                    LayoutDirectionOffsetModifier.applyProperties(layoutDirectionOffsetModifier, placeable);
                    placeable.placeWithLayer(IntPairOps.add(j2, placeable.offset), f2, null);
                } else {
                    Placeable placeable2 = coordinator2.outerNode();
                    long j3 = layoutState.position;
                    float f3 = layoutState.alpha;
                    layoutDirectionOffsetModifier.getClass();
                    LayoutDirectionOffsetModifier.applyProperties(layoutDirectionOffsetModifier, placeable2);
                    placeable2.placeWithLayer(IntPairOps.add(j3, placeable2.offset), f3, unitCallback);
                }
                return unit;
        }
    }
}
