/*
 * Resolves a barrier widget in a constraint dependency graph. apply() links the barrier's start
 * node to one edge of each counted child, chosen by side, and to the barrier's own run edges.
 * resolve() then sets the node to the smallest or largest child edge value plus the margin.
 * applyToWidget() copies it to resolvedX or resolvedY. resolve reads the targets that apply adds,
 * so apply must run first.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutRoot extends LayoutBox
{

    public LayoutRoot(LayoutWidget layoutwidget)
    {
        super(layoutwidget);
    }

    /**
     * min uses -1 as "unset" and max starts at 0. Sides 0 and 2 take the minimum and other sides
     * the maximum. Example: targets 10, 40, 25 with margin 5 give 15 for side 0 and 45 for side 1.
     * With no targets, sides 0 and 2 resolve to margin - 1.
     */
    @Override
    public final void resolve(ActionVisitor actionvisitor)
    {
        BarrierConstraint barrier = (BarrierConstraint)widget;
        int side = barrier.side;
        ResolutionNode node = start;
        int max = 0;
        int min = -1;
        for (ResolutionNode target : (ArrayList<ResolutionNode>)node.targets)
        {
            int value = target.value;
            if (min == -1 || value < min)
            {
                min = value;
            }
            if (max < value)
            {
                max = value;
            }
        }
        if (side != 0 && side != 2)
        {
            node.resolveValue(max + barrier.margin);
            return;
        }
        node.resolveValue(min + barrier.margin);
    }

    @Override
    public final void apply()
    {
        LayoutWidget layoutwidget = widget;
        if (layoutwidget instanceof BarrierConstraint)
        {
            ResolutionNode node = start;
            node.delegated = true;
            ArrayList targets = node.targets;
            BarrierConstraint barrier = (BarrierConstraint)layoutwidget;
            int side = barrier.side;
            boolean allowsGone = barrier.allowsGone;
            int i = 0;
            // visibility 8 marks a gone widget
            if (side != 0)
            {
                if (side == 1)
                {
                    node.type = 5;
                    for (; i < barrier.widgetCount; i++)
                    {
                        LayoutWidget child = barrier.widgets[i];
                        // Children with visibility 8 are skipped unless allowsGone is set.
                        if (allowsGone || child.visibility != 8)
                        {
                            ResolutionNode end = child.horizontalRun.end;
                            end.dependencies.add(node);
                            targets.add(end);
                        }
                    }
                    // Registers the barrier's own run edges as dependencies of the start node
                    // after its child edges.
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);
                    return;
                }
                if (side == 2)
                {
                    node.type = 6;
                    for (; i < barrier.widgetCount; i++)
                    {
                        LayoutWidget child = barrier.widgets[i];
                        if (allowsGone || child.visibility != 8)
                        {
                            ResolutionNode childStart = child.verticalRun.start;
                            childStart.dependencies.add(node);
                            targets.add(childStart);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    return;
                }
                if (side == 3)
                {
                    node.type = 7;
                    for (; i < barrier.widgetCount; i++)
                    {
                        LayoutWidget child = barrier.widgets[i];
                        if (allowsGone || child.visibility != 8)
                        {
                            ResolutionNode end = child.verticalRun.end;
                            end.dependencies.add(node);
                            targets.add(end);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    return;
                }
            } else
            {
                node.type = 4;
                for (; i < barrier.widgetCount; i++)
                {
                    LayoutWidget child = barrier.widgets[i];
                    if (allowsGone || child.visibility != 8)
                    {
                        ResolutionNode childStart = child.horizontalRun.start;
                        childStart.dependencies.add(node);
                        targets.add(childStart);
                    }
                }
                addDependency(widget.horizontalRun.start);
                addDependency(widget.horizontalRun.end);
            }
        }
    }

    @Override
    public final void applyToWidget()
    {
        LayoutWidget layoutwidget = widget;
        if (layoutwidget instanceof BarrierConstraint)
        {
            int side = ((BarrierConstraint)layoutwidget).side;
            ResolutionNode node = start;
            // Sides 0 and 1 write resolvedX and the others resolvedY. This grouping differs from
            // resolve's min/max split (0 and 2 versus 1 and 3).
            if (side != 0 && side != 1)
            {
                layoutwidget.resolvedY = node.value;
                return;
            }
            layoutwidget.resolvedX = node.value;
        }
    }

    @Override
    public final void reset()
    {
        // Clears the run group and the start node, so apply can rebuild the links.
        runGroup = null;
        start.clear();
    }

    @Override
    public final boolean supportsWrapComputation()
    {
        return false;
    }

    /**
     * Links both ways: the given node goes into start's dependencies and start goes into the given
     * node's targets.
     */
    public final void addDependency(ResolutionNode dependencynode)
    {
        ResolutionNode node = start;
        node.dependencies.add(dependencynode);
        dependencynode.targets.add(node);
    }
}
