/*
 * Per-node bookkeeping for the main and lookahead layout passes. Two pairs of boolean flags feed
 * two counters: each pair adds one to its counter while either flag is set. Whenever a counter
 * moves between zero and non-zero, the change is pushed to the parent's counter, so a non-zero
 * count at a node means the node or something below it has a flag set. updateLookaheadStatus sets
 * flags from the current LayoutPhase, and remeasureLookahead runs a lookahead measure through the
 * owner's snapshot observer. updateDelegateOutput caches fresh coordinator results when a delegate
 * asks for it and schedules the parent for remeasure or relayout.
 */
package unnamed;

public final class LayoutPassState {

    public final MeasurePassTracker lookaheadPassDelegate;
    public final LayoutTreeNode node;
    public boolean lookaheadLayingOut;
    public boolean lookaheadMeasuring;
    public boolean layingOutFlag;
    public boolean measurePending;
    public boolean measuringFlag;

    /**
     * Starts at Idle; remeasureLookahead moves a pass state to LookaheadMeasuring for the measure
     * and back to Idle afterwards.
     */
    public LayoutPhase layoutState;

    public LookaheadPassTracker lookaheadDelegate;
    public int lookaheadLayoutCount;
    public int measureLayoutCount;
    public boolean needsRemeasure;
    public boolean needsRelayout;
    public int layoutCount;
    public boolean lookaheadMeasured;
    public boolean lookaheadPending;
    public int placeCount;

    public LayoutPassState(LayoutTreeNode layoutNode) {
        this.node = layoutNode;
        this.layoutState = LayoutPhase.Idle;
        this.lookaheadPassDelegate = new MeasurePassTracker(this);
    }

    /**
     * Casts the node coordinator's scopedContext, so a coordinator holding another type throws
     * ClassCastException here.
     */
    public final ScopedContext getCoordinator() {
        return (ScopedContext) this.node.nodeCoordinator.scopedContext;
    }

    /**
     * Reads the phase from the node's own pass state. Phases other than LayingOut and
     * LookaheadLayingOut set nothing, and no flag is ever cleared by this method.
     */
    public final void updateLookaheadStatus() {
        LayoutPhase layoutPhase = this.node.layoutPassState.layoutState;
        LayoutPhase layoutPhase2 = LayoutPhase.LayingOut;
        boolean z = false;
        LayoutPhase layoutPhase3 = LayoutPhase.LookaheadLayingOut;
        if (layoutPhase == layoutPhase2 || layoutPhase == layoutPhase3) {
            // placedInLookahead chooses measurePending (through setLookaheadLayingOut) over
            // lookaheadPending (through setLookaheadMeasuring); either one raises
            // lookaheadLayoutCount unless the pair was already counted.
            if (this.lookaheadPassDelegate.placedInLookahead) {
                setLookaheadLayingOut(true);
            } else {
                setLookaheadMeasuring(true);
            }
        }
        // Only LookaheadLayingOut touches the measure pair: a placed lookahead delegate sets
        // measuringFlag, while a missing or unplaced one sets layingOutFlag.
        if (layoutPhase == layoutPhase3) {
            LookaheadPassTracker lookaheadDelegate = this.lookaheadDelegate;
            if (lookaheadDelegate != null && lookaheadDelegate.isPlacedLookahead) {
                z = true;
            }
            if (z) {
                setMeasuringFlag(true);
            } else {
                setLayingOutFlag(true);
            }
        }
    }

    /**
     * Does nothing without a lookahead delegate; otherwise every write goes to the delegate's pass
     * state and that state's node.
     */
    public final void remeasureLookahead(long lookaheadTime) {
        LookaheadPassTracker lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            LayoutPassState layoutPassState = lookaheadDelegate.passState;
            layoutPassState.layoutState = LayoutPhase.LookaheadMeasuring;
            LayoutTreeNode layoutNode = layoutPassState.node;
            layoutPassState.lookaheadMeasured = false;
            lookaheadDelegate.lookaheadTime = lookaheadTime;
            // The measure block runs through the owner's snapshot observer, with reads observed
            // for this node.
            SnapshotObserver2 snapshotObserver = ((TargetView) NodeOwners.ownerOf(layoutNode)).getSnapshotObserver();
            MeasureBlock measureBlock = lookaheadDelegate.measureBlock;
            IndexedAction block = snapshotObserver.block;
            snapshotObserver.delegate.observeReads(layoutNode, block, measureBlock);
            layoutPassState.lookaheadMeasuring = true;
            layoutPassState.lookaheadLayingOut = true;
            boolean hasLookaheadEnabled = LookaheadChecks.hasLookaheadEnabled(layoutNode);
            MeasurePassTracker passTracker = layoutPassState.lookaheadPassDelegate;
            // With lookahead enabled, both the lookahead measure and layout requests are raised;
            // otherwise only measureRequested is raised.
            if (hasLookaheadEnabled) {
                passTracker.lookaheadMeasureRequested = true;
                passTracker.lookaheadLayoutRequested = true;
            } else {
                passTracker.measureRequested = true;
            }
            layoutPassState.layoutState = LayoutPhase.Idle;
        }
    }

    /**
     * The parent is updated only when the count crosses zero: a child going 0→2 adds 1 to its
     * parent, 2→1 changes nothing, and 1→0 subtracts 1. The recursion climbs until a parent's own
     * count stays on the same side of zero or the root is reached.
     */
    public final void setLookaheadLayoutCount(int count) {
        int previous = this.lookaheadLayoutCount;
        this.lookaheadLayoutCount = count;
        if ((previous == 0) != (count == 0)) {
            LayoutTreeNode parent = this.node.getParent();
            LayoutPassState layoutPassState = parent != null ? parent.layoutPassState : null;
            if (layoutPassState != null) {
                int parentCount = layoutPassState.lookaheadLayoutCount;
                if (count == 0) {
                    layoutPassState.setLookaheadLayoutCount(parentCount - 1);
                } else {
                    layoutPassState.setLookaheadLayoutCount(parentCount + 1);
                }
            }
        }
    }

    /**
     * Applies the same zero-crossing propagation as setLookaheadLayoutCount, here to
     * measureLayoutCount.
     */
    public final void setMeasureLayoutCount(int count) {
        int previous = this.measureLayoutCount;
        this.measureLayoutCount = count;
        if ((previous == 0) != (count == 0)) {
            LayoutTreeNode parent = this.node.getParent();
            LayoutPassState layoutPassState = parent != null ? parent.layoutPassState : null;
            if (layoutPassState != null) {
                int parentCount = layoutPassState.measureLayoutCount;
                if (count == 0) {
                    layoutPassState.setMeasureLayoutCount(parentCount - 1);
                } else {
                    layoutPassState.setMeasureLayoutCount(parentCount + 1);
                }
            }
        }
    }

    /**
     * lookaheadPending and measurePending count as one unit toward lookaheadLayoutCount. Setting
     * lookaheadPending true adds 1 only if measurePending is false, clearing it subtracts 1 only
     * if measurePending is also false, and repeating the current value does nothing.
     */
    public final void setLookaheadMeasuring(boolean value) {
        if (this.lookaheadPending != value) {
            this.lookaheadPending = value;
            if (value && !this.measurePending) {
                setLookaheadLayoutCount(this.lookaheadLayoutCount + 1);
            } else if (!value && !this.measurePending) {
                setLookaheadLayoutCount(this.lookaheadLayoutCount - 1);
            }
        }
    }

    public final void setLookaheadLayingOut(boolean value) {
        if (this.measurePending != value) {
            this.measurePending = value;
            if (value && !this.lookaheadPending) {
                setLookaheadLayoutCount(this.lookaheadLayoutCount + 1);
            } else if (!value && !this.lookaheadPending) {
                setLookaheadLayoutCount(this.lookaheadLayoutCount - 1);
            }
        }
    }

    /**
     * layingOutFlag and measuringFlag share one unit of measureLayoutCount the same way: set
     * layingOut (+1), set measuring (no change), clear layingOut (no change), clear measuring
     * (−1).
     */
    public final void setLayingOutFlag(boolean value) {
        if (this.layingOutFlag != value) {
            this.layingOutFlag = value;
            if (value && !this.measuringFlag) {
                setMeasureLayoutCount(this.measureLayoutCount + 1);
            } else if (!value && !this.measuringFlag) {
                setMeasureLayoutCount(this.measureLayoutCount - 1);
            }
        }
    }

    public final void setMeasuringFlag(boolean value) {
        if (this.measuringFlag != value) {
            this.measuringFlag = value;
            if (value && !this.layingOutFlag) {
                setMeasureLayoutCount(this.measureLayoutCount + 1);
            } else if (!value && !this.layingOutFlag) {
                setMeasureLayoutCount(this.measureLayoutCount - 1);
            }
        }
    }

    /**
     * Refreshes the main delegate first: when needsUpdate is set and some result exists, it caches
     * the coordinator's current result and schedules the parent for remeasure.
     */
    public final void updateDelegateOutput() {
        MeasurePassTracker lookaheadPassDelegate = this.lookaheadPassDelegate;
        LayoutPassState layoutPassState = lookaheadPassDelegate.passState;
        Object cached = lookaheadPassDelegate.cachedResult;
        LayoutTreeNode layoutNode = this.node;
        if ((cached != null || layoutPassState.getCoordinator().getResult() != null) && lookaheadPassDelegate.needsUpdate) {
            lookaheadPassDelegate.needsUpdate = false;
            lookaheadPassDelegate.cachedResult = layoutPassState.getCoordinator().getResult();
            LayoutTreeNode parent2 = layoutNode.getParent();
            if (parent2 != null) {
                LayoutTreeNode.scheduleRemeasure(parent2, false, 7);
            }
        }
        LookaheadPassTracker lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            LayoutPassState layoutPassState2 = lookaheadDelegate.passState;
            // The lookahead half runs only when a cached value or a root measure result exists and
            // pendingRecompute is set, and each run clears that flag.
            if (!(lookaheadDelegate.cachedValue != null || layoutPassState2.getCoordinator().getRootCoordinator().measureResult.getResult() != null)) {
                return;
            }
            if (!lookaheadDelegate.pendingRecompute) {
                return;
            }
            lookaheadDelegate.pendingRecompute = false;
            lookaheadDelegate.cachedValue = layoutPassState2.getCoordinator().getRootCoordinator().measureResult.getResult();
            // Lookahead-enabled nodes ask the parent to remeasure, while other nodes only ask it
            // to relayout.
            if (LookaheadChecks.hasLookaheadEnabled(layoutNode)) {
                LayoutTreeNode parent3 = layoutNode.getParent();
                if (parent3 != null) {
                    LayoutTreeNode.scheduleRemeasure(parent3, false, 7);
                    return;
                }
                return;
            }
            LayoutTreeNode parent4 = layoutNode.getParent();
            if (parent4 != null) {
                LayoutTreeNode.scheduleRelayout(parent4, false, 7);
            }
        }
    }
}
