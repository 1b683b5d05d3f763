/*
 * Models the vertical axis of one ConstraintWidget as DependencyNodes: start and end positions, a
 * baseline, and run, which holds the height. update wires these nodes to the parent's, the
 * horizontal run's or the anchor targets' nodes. It uses fixed offsets through LayoutBox.connect
 * when the height is already known and pending dependencies otherwise, and marks run ready when it
 * has no dependencies. accept fills in the height and positions from resolved targets, margins,
 * dimensionRatio and bias, or hands the work to alignAnchors. apply copies the resolved start into
 * widget.resolvedY, and reset and clear drop resolved values so the graph can be solved again.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalWidgetRun extends LayoutBox {

    public VerticalWidgetRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final void apply() {
        // widget.resolvedY is written only once start is resolved; before that the widget keeps
        // its earlier value.
        DependencyNode dependencyNode = this.start;
        if (dependencyNode.resolved) {
            this.widget.resolvedY = dependencyNode.value;
        }
    }

    @Override
    public final void reset() {
        // Returns the run to its unsolved state, detaching it from its runGroup and resetting
        // start, end, baseline and run.
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.baseline.reset();
        this.run.reset();
        this.resolved = false;
    }

    @Override
    public final boolean isVertical() {
        // True unless resolution is 3 and the widget's dimensionBehaviour is nonzero; for example,
        // resolution 3 with behaviour 2 gives false.
        return this.resolution != 3 || this.widget.dimensionBehaviour == 0;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.name;
    }

    public final void clear() {
        // Unlike reset, this keeps runGroup and does not call run.reset(). The three position
        // nodes are reset and their resolved flags forced false, while run only has its resolved
        // flag cleared.
        this.resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.reset();
        dependencyNode.resolved = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.reset();
        dependencyNode2.resolved = false;
        DependencyNode dependencyNode3 = this.baseline;
        dependencyNode3.reset();
        dependencyNode3.resolved = false;
        this.run.resolved = false;
    }

    @Override
    public final void accept(ActionVisitor dependency) {
        // Any dimensionType of state other than 3 takes the node-based path below; a value of 3
        // skips it and calls alignAnchors with the top and bottom anchors.
        if (StringBuilderUtils.dimensionType(this.state) != 3) {
            ChainRun run = this.run;
            // When run is ready but unresolved and resolution is 3, the height may come from
            // another dimension. Behaviour 2 scales the parent's height by verticalBias, behaviour
            // 3 uses the horizontal run's width with dimensionRatio, and other behaviours leave
            // run unresolved.
            if (run.ready && !run.resolved && this.resolution == 3) {
                ConstraintWidget widget = this.widget;
                int behaviour = widget.dimensionBehaviour;
                if (behaviour != 2) {
                    if (behaviour == 3) {
                        DependencyNode horizontalDimension = widget.horizontalRun.run;
                        // Nothing is derived until the horizontal width is resolved; until then
                        // run stays unresolved.
                        if (horizontalDimension.resolved) {
                            int ratioMode = widget.matchConstraintDefault;
                            int size;
                            // matchConstraintDefault 0 multiplies the width by the ratio, 1 and -1
                            // divide by it, and anything else gives 0. For example, width 200 and
                            // ratio 1.5 give 300.5, cast to 300, for mode 0, and 133.83, cast to
                            // 133, for modes 1 and -1. A ratio of 0 makes the division infinite,
                            // and the int cast turns that into Integer.MAX_VALUE.
                            if (ratioMode != -1) {
                                if (ratioMode == 0) {
                                    size = (int) (horizontalDimension.value * widget.dimensionRatio + 0.5F);
                                } else if (ratioMode != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (horizontalDimension.value / widget.dimensionRatio + 0.5F);
                                }
                            } else {
                                size = (int) (horizontalDimension.value / widget.dimensionRatio + 0.5F);
                            }
                            run.resolve(size);
                        }
                    }
                } else {
                    ConstraintWidget parent = widget.parentWidget;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.run.run;
                        // The height is the parent's resolved height times verticalBias, rounded
                        // half up: 400 * 0.25 + 0.5 = 100.5 becomes 100. Nothing happens without a
                        // parent or while the parent's height is unresolved.
                        if (parentDimension.resolved) {
                            float factor = widget.verticalBias;
                            run.resolve((int) (parentDimension.value * factor + 0.5F));
                        }
                    }
                }
            }
            DependencyNode start = this.start;
            boolean startReady = start.ready;
            ArrayList startTargets = start.dependencies;
            // Positions are computed only once both start and end are ready, and only while at
            // least one of start, end and run is still unresolved.
            if (startReady) {
                DependencyNode end = this.end;
                boolean endReady = end.ready;
                ArrayList endTargets = end.dependencies;
                if (endReady && (!start.resolved || !end.resolved || !run.resolved)) {
                    if (!run.resolved && this.resolution == 3) {
                        ConstraintWidget widget = this.widget;
                        // Shortcut for chainStyle 0 without centering: start and end sit at their
                        // first targets plus margins, and the height is the gap. Targets 10 and
                        // 110 with margins 8 and -8 give start 18, end 102 and height 84. This
                        // path expects both dependency lists to hold at least one node, since it
                        // reads element 0 of each.
                        if (widget.chainStyle == 0 && !widget.isCentered()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startValue = startTarget.value + start.margin;
                            int endValue = endTarget.value + end.margin;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            run.resolve(endValue - startValue);
                            return;
                        }
                    }
                    // With matchMode 1 the height is the space between the margin-adjusted
                    // targets, capped at run.maxValue: 84 available with maxValue 60 gives 60,
                    // while 50 available gives 50.
                    if (!run.resolved && this.resolution == 3 && this.matchMode == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value + start.margin;
                        int available = endTarget.value + end.margin - startValue;
                        int maxValue = run.maxValue;
                        if (available < maxValue) {
                            run.resolve(available);
                        } else {
                            run.resolve(maxValue);
                        }
                    }
                    // Once the height is known, start is placed in the free space by chainBias and
                    // end follows at start plus height. Positions 18 and 102, height 60 and bias
                    // 0.5 give (102 - 18 - 60) * 0.5 + 18.5 = 30.5, truncated to 30, and end 90.
                    if (run.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPosition = startTarget.value;
                        int startWithMargin = start.margin + startPosition;
                        int endPosition = endTarget.value;
                        int endWithMargin = end.margin + endPosition;
                        float bias = this.widget.chainBias;
                        // Margins apply only when the targets differ. With one shared target both
                        // positions stay at its raw value, so value 100 and height 40 give (0 -
                        // 40) * 0.5 + 100.5 = 80.5, truncated to 80, and end 120, which centres
                        // the box on that node.
                        if (startTarget == endTarget) {
                            // both sides depend on the same node: center between them
                            bias = 0.5F;
                        } else {
                            startPosition = startWithMargin;
                            endPosition = endWithMargin;
                        }
                        // The int cast truncates toward zero, so adding 0.5F rounds half up only
                        // while the sum is non-negative.
                        start.resolve((int) ((endPosition - startPosition - run.value) * bias + (startPosition + 0.5F)));
                        end.resolve(start.value + run.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        this.alignAnchors(widget.topAnchor, widget.bottomAnchor, 1);
    }

    /**
     * Builds this run's dependency wiring. If the height is already resolved and the widget is
     * visible, start, end and baseline get direct offsets and the method returns early. Otherwise
     * nodes are registered as dependencies and anchors are linked through align, so that accept
     * can resolve them.
     */
    @Override
    public final void update() {
        DependencyNode baseline = this.baseline;
        ConstraintWidget widget = this.widget;
        boolean visible = widget.visible;
        ChainRun run = this.run;
        // A visible widget's measured height is resolved into run first, before run's resolved
        // flag is read below.
        if (visible) {
            run.resolve(widget.measuredSize());
        }
        boolean resolvedBefore = run.resolved;
        ArrayList dependents = run.dependents;
        ArrayList dependencies = run.dependencies;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        // Unresolved run: resolution is read from the widget's second dimensionBehaviours entry. A
        // MatchDimensionRun is created for widgets with hasDimensionLink, to serve later as the
        // alignment source between baseline and start.
        if (!resolvedBefore) {
            ConstraintWidget current = this.widget;
            this.resolution = current.dimensionBehaviours[1];
            if (current.hasDimensionLink) {
                this.matchDimension = new MatchDimensionRun(this);
            }
            int resolution = this.resolution;
            if (resolution != 3) {
                // Resolution 4 inside a parent whose second behaviour is 1 fills the parent. The
                // height is the parent's size minus both margins (500 - 20 - 30 = 450), start and
                // end are tied to the parent's nodes by those margins, and the method returns.
                if (resolution == 4) {
                    ConstraintWidget parent = this.widget.parentWidget;
                    if (parent != null) {
                        LayoutBox parentRun = parent.run;
                        if (parent.dimensionBehaviours[1] == 1) {
                            int height = parent.measuredSize() - this.widget.topAnchor.margin() - this.widget.bottomAnchor.margin();
                            LayoutBox.connect(start, parentRun.start, this.widget.topAnchor.margin());
                            LayoutBox.connect(end, parentRun.end, -this.widget.bottomAnchor.margin());
                            run.resolve(height);
                            return;
                        }
                    }
                }
                // Resolution 1 takes the widget's measured height directly.
                if (resolution == 1) {
                    run.resolve(this.widget.measuredSize());
                }
            }
        } else if (this.resolution == 4) {
            // A run already resolved with resolution 4 under such a parent only needs start and
            // end tied to the parent's nodes; the height is kept and the method returns.
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parentWidget;
            if (parent != null) {
                LayoutBox parentRun = parent.run;
                if (parent.dimensionBehaviours[1] == 1) {
                    LayoutBox.connect(start, parentRun.start, current.topAnchor.margin());
                    LayoutBox.connect(end, parentRun.end, -this.widget.bottomAnchor.margin());
                    return;
                }
            }
        }
        boolean resolvedNow = run.resolved;
        // With a known height and a visible widget, positions become fixed offsets and every path
        // in this block returns. An invisible widget falls through to the dependency wiring below.
        if (resolvedNow) {
            ConstraintWidget current = this.widget;
            if (current.visible) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.target;
                // Both the top and bottom anchors have targets. A centered widget only records its
                // margins on start and end, with the bottom margin negated. Otherwise each side is
                // connected to its target's node when that node exists, and both nodes are flagged
                // updated.
                if (topTarget != null && anchors[3].target != null) {
                    boolean centered = current.isCentered();
                    ConstraintWidget owner = this.widget;
                    if (centered) {
                        start.margin = owner.anchors[2].margin();
                        end.margin = -this.widget.anchors[3].margin();
                    } else {
                        DependencyNode topNode = LayoutBox.resolveTarget(owner.anchors[2]);
                        if (topNode != null) {
                            LayoutBox.connect(start, topNode, this.widget.anchors[2].margin());
                        }
                        DependencyNode bottomNode = LayoutBox.resolveTarget(this.widget.anchors[3]);
                        if (bottomNode != null) {
                            LayoutBox.connect(end, bottomNode, -this.widget.anchors[3].margin());
                        }
                        start.updated = true;
                        end.updated = true;
                    }
                    ConstraintWidget linked = this.widget;
                    if (linked.hasDimensionLink) {
                        // Widgets with hasDimensionLink place the baseline at start plus
                        // baselineDistance.
                        LayoutBox.connect(baseline, start, linked.baselineDistance);
                        return;
                    }
                    return;
                }
                // Only the top anchor has a target: start follows it by the top margin and end
                // sits run.value after start; nothing is wired if the target node is null.
                if (topTarget != null) {
                    DependencyNode topNode = LayoutBox.resolveTarget(topAnchor);
                    if (topNode != null) {
                        LayoutBox.connect(start, topNode, this.widget.anchors[2].margin());
                        LayoutBox.connect(end, start, run.value);
                        ConstraintWidget linked = this.widget;
                        if (linked.hasDimensionLink) {
                            LayoutBox.connect(baseline, start, linked.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                // Only the bottom anchor has a target: end follows it by the negated bottom margin
                // and start sits run.value before end.
                if (bottomAnchor.target != null) {
                    DependencyNode bottomNode = LayoutBox.resolveTarget(bottomAnchor);
                    if (bottomNode != null) {
                        LayoutBox.connect(end, bottomNode, -this.widget.anchors[3].margin());
                        LayoutBox.connect(start, end, -run.value);
                    }
                    ConstraintWidget linked = this.widget;
                    if (linked.hasDimensionLink) {
                        LayoutBox.connect(baseline, start, linked.baselineDistance);
                        return;
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                // Only the baseline anchor has a target: the baseline is tied to it, start sits at
                // baseline minus baselineDistance, and end follows start by the height.
                if (baselineAnchor.target != null) {
                    DependencyNode baselineNode = LayoutBox.resolveTarget(baselineAnchor);
                    if (baselineNode != null) {
                        LayoutBox.connect(baseline, baselineNode, 0);
                        LayoutBox.connect(start, baseline, -this.widget.baselineDistance);
                        LayoutBox.connect(end, start, run.value);
                        return;
                    }
                    return;
                }
                // No vertical target: start is offset from the parent's start by getOffsetMargin.
                // This is skipped when the widget is a VerticalGuidelineWidget, has no parent, or
                // getAnchor(7) has a target.
                if (!(current instanceof VerticalGuidelineWidget) && current.parentWidget != null && current.getAnchor(7).target == null) {
                    ConstraintWidget owner = this.widget;
                    LayoutBox.connect(start, owner.parentWidget.run.start, owner.getOffsetMargin());
                    LayoutBox.connect(end, start, run.value);
                    ConstraintWidget linked = this.widget;
                    if (linked.hasDimensionLink) {
                        LayoutBox.connect(baseline, start, linked.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // Unresolved run with resolution 3: the height waits on another dimension. Behaviour 2
        // makes run depend on the parent's height, and behaviour 3 (when not centered and
        // chainStyle is not 3) on the horizontal run's width. In both cases start and end are
        // added to run's dependents.
        if (!resolvedNow && this.resolution == 3) {
            ConstraintWidget current = this.widget;
            int behaviour = current.dimensionBehaviour;
            if (behaviour != 2) {
                if (behaviour == 3 && !current.isCentered()) {
                    ConstraintWidget owner = this.widget;
                    if (owner.chainStyle != 3) {
                        DependencyNode horizontalDimension = owner.horizontalRun.run;
                        dependencies.add(horizontalDimension);
                        horizontalDimension.dependents.add(run);
                        run.updated = true;
                        dependents.add(start);
                        dependents.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = current.parentWidget;
                if (parent != null) {
                    DependencyNode parentDimension = parent.run.run;
                    dependencies.add(parentDimension);
                    parentDimension.dependents.add(run);
                    run.updated = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        } else {
            // Every other case, including a resolved height on an invisible widget, registers this
            // run on run through addDependency.
            run.addDependency(this);
        }
        // Anchor wiring here follows the same top, bottom, baseline, parent order as above, but
        // uses align with run or matchDimension in place of fixed height offsets.
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.target;
        if (topTarget != null && anchors[3].target != null) {
            boolean centered = current.isCentered();
            ConstraintWidget owner = this.widget;
            if (centered) {
                start.margin = owner.anchors[2].margin();
                end.margin = -this.widget.anchors[3].margin();
            } else {
                // Non-centered widget with both targets: this run is added as a dependency of both
                // target nodes, and state is set to 4, which accept reads through dimensionType.
                DependencyNode topNode = LayoutBox.resolveTarget(owner.anchors[2]);
                DependencyNode bottomNode = LayoutBox.resolveTarget(this.widget.anchors[3]);
                topNode.addDependency(this);
                bottomNode.addDependency(this);
                this.state = 4;
            }
            if (this.widget.hasDimensionLink) {
                this.align(baseline, start, 1, this.matchDimension);
            }
        } else if (topTarget != null) {
            DependencyNode topNode = LayoutBox.resolveTarget(topAnchor);
            if (topNode != null) {
                LayoutBox.connect(start, topNode, this.widget.anchors[2].margin());
                this.align(end, start, 1, run);
                if (this.widget.hasDimensionLink) {
                    this.align(baseline, start, 1, this.matchDimension);
                }
                // With resolution 3 on both axes and a positive dimensionRatio, the two size nodes
                // are cross-linked. This run joins the horizontal size node's dependents, that
                // node joins this run's dependencies, and run.owner is set to this.
                if (this.resolution == 3) {
                    ConstraintWidget owner = this.widget;
                    if (owner.dimensionRatio > 0.0F) {
                        LayoutBox horizontal = owner.horizontalRun;
                        if (horizontal.resolution == 3) {
                            horizontal.run.dependents.add(run);
                            dependencies.add(this.widget.horizontalRun.run);
                            run.owner = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode bottomNode = LayoutBox.resolveTarget(bottomAnchor);
                if (bottomNode != null) {
                    LayoutBox.connect(end, bottomNode, -this.widget.anchors[3].margin());
                    // Start is aligned backwards from end (factor -1) by the height.
                    this.align(start, end, -1, run);
                    if (this.widget.hasDimensionLink) {
                        this.align(baseline, start, 1, this.matchDimension);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode baselineNode = LayoutBox.resolveTarget(baselineAnchor);
                    if (baselineNode != null) {
                        LayoutBox.connect(baseline, baselineNode, 0);
                        // The baseline is tied to its target, start is aligned backwards from the
                        // baseline through matchDimension, and end is aligned forward from start
                        // by the height.
                        this.align(start, baseline, -1, this.matchDimension);
                        this.align(end, start, 1, run);
                    }
                } else if (!(current instanceof VerticalGuidelineWidget)) {
                    ConstraintWidget parent = current.parentWidget;
                    if (parent != null) {
                        LayoutBox.connect(start, parent.run.start, current.getOffsetMargin());
                        this.align(end, start, 1, run);
                        if (this.widget.hasDimensionLink) {
                            this.align(baseline, start, 1, this.matchDimension);
                        }
                        // Same ratio cross-link as in the top-only case.
                        if (this.resolution == 3) {
                            ConstraintWidget owner = this.widget;
                            if (owner.dimensionRatio > 0.0F) {
                                LayoutBox horizontal = owner.horizontalRun;
                                if (horizontal.resolution == 3) {
                                    horizontal.run.dependents.add(run);
                                    dependencies.add(this.widget.horizontalRun.run);
                                    run.owner = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty dependency list marks run ready, which accept requires before deriving a
        // height; otherwise ready is left as it was.
        if (dependencies.size() == 0) {
            run.ready = true;
        }
    }

    /**
     * Baseline node, tied to start, to a baseline target or through matchDimension, depending on
     * which anchors have targets.
     */
    public DependencyNode baseline;
    /**
     * Created in update for widgets with hasDimensionLink, and passed to align as the source
     * between baseline and start.
     */
    public MatchDimensionRun matchDimension;
}
