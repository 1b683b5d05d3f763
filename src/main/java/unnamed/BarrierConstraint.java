/*
 * Adds a barrier to a linear constraint solver. resolve first creates solver variables for the
 * barrier's four anchors. It then ties the anchor chosen by side to the matching anchor of each
 * widget in quickAccessDelayMs, reading playbackAllowed entries and skipping inactive widgets
 * unless allowsUnresolved is set. Each widget adds an inequality row with a zero-strength slack,
 * plus an equality whose strength is 5 instead of 4 when the barrier may bind freely. Last, the
 * barrier's other anchor on that side's pair and the container's anchors are linked with strengths
 * 8, 4 and 0.
 */
package unnamed;

public final class BarrierConstraint extends GuidelineWidget {
    /**
     * Index 0 to 3 into imageFiles choosing which anchor the barrier constrains; any other value
     * makes resolve stop once variables are created.
     */
    public int side;
    /**
     * Offset added to each widget anchor's own margin when rows and equalities are built.
     */
    public int margin;
    /**
     * When true, widgets are constrained even if isActive() reports false.
     */
    public boolean allowsUnresolved;

    @Override
    public final void resolve(ConstraintSolver solver) {
        boolean z;
        WidgetAnchor constraintAnchor = this.imageSourceKeys;
        WidgetAnchor constraintAnchor2 = this.imageAppliedKeys;
        int i = 0;
        // Fills imageFiles in side order: 0 imageSourceKeys, 1 imageAppliedKeys, 2
        // imageDisplayKeys, 3 animatedKeys. The side field indexes this same array below, so the
        // order must match.
        this.imageFiles[0] = this.imageSourceKeys;
        WidgetAnchor constraintAnchor3 = this.imageDisplayKeys;
        this.imageFiles[2] = constraintAnchor3;
        WidgetAnchor[] constraintAnchorArr = this.imageFiles;
        constraintAnchorArr[1] = constraintAnchor2;
        WidgetAnchor constraintAnchor4 = this.animatedKeys;
        constraintAnchorArr[3] = constraintAnchor4;
        // Variables for all four anchors exist before any row refers to them, including anchors
        // the chosen side never uses.
        while (i < constraintAnchorArr.length) {
            WidgetAnchor constraintAnchor5 = constraintAnchorArr[i];
            constraintAnchor5.solverVariable = solver.createObjectVariable(constraintAnchor5);
            i++;
        }
        int i2 = this.side;
        // For a side outside 0 to 3, only the anchor variables above are created and no
        // constraints are added.
        if (i2 >= 0 && i2 < 4) {
            WidgetAnchor constraintAnchor6 = constraintAnchorArr[i2];
            int i3 = 0;
            // Search loop: z becomes true on the first included widget whose dimension behavior is
            // 3 on the side's axis and whose two anchors on that axis both have targets. Sides 0
            // and 1 check dimensionBehaviors[0] with imageSourceKeys and imageAppliedKeys; sides 2
            // and 3 check dimensionBehaviors[1] with imageDisplayKeys and animatedKeys. Running
            // out of widgets gives z false.
            while (true) {
                if (i3 < this.playbackAllowed) {
                    LayoutWidget constraintWidget = this.quickAccessDelayMs[i3];
                    if (this.allowsUnresolved || constraintWidget.isActive()) {
                        if ((i2 != 0 && i2 != 1) || constraintWidget.dimensionBehaviors[0] != 3 || constraintWidget.imageSourceKeys.target == null || constraintWidget.imageAppliedKeys.target == null) {
                            if ((i2 == 2 || i2 == 3) && constraintWidget.dimensionBehaviors[1] == 3 && constraintWidget.imageDisplayKeys.target != null && constraintWidget.animatedKeys.target != null) {
                                z = true;
                                break;
                            }
                        } else {
                            z = true;
                            break;
                        }
                    }
                    i3++;
                } else {
                    z = false;
                    break;
                }
            }
            boolean zIsConnected = constraintAnchor.isConnected() || constraintAnchor2.isConnected();
            boolean zIsConnected2 = constraintAnchor3.isConnected() || constraintAnchor4.isConnected();
            // z2 holds only when no such widget was found and the barrier's own anchor pair for
            // this side has a connection.
            boolean z2 = !z && (((i2 == 0 && zIsConnected) || ((i2 == 2 && zIsConnected2) || ((i2 == 1 && zIsConnected) || (i2 == 3 && zIsConnected2)))));
            // Strength for the per-widget equality, for example side 0 with no matching widget and
            // a connected imageSourceKeys gives 5, otherwise 4.
            int i4 = z2 ? 5 : 4;
            for (int i8 = 0; i8 < this.playbackAllowed; i8++) {
                LayoutWidget constraintWidget2 = this.quickAccessDelayMs[i8];
                if (this.allowsUnresolved || constraintWidget2.isActive()) {
                    WidgetAnchor constraintAnchor7 = constraintWidget2.imageFiles[i2];
                    constraintAnchor7.solverVariable = solver.createObjectVariable(constraintAnchor7);
                    WidgetAnchor constraintAnchor8 = constraintAnchor7.target;
                    int i5 = 0;
                    // The widget anchor's margin counts only when that anchor targets an anchor
                    // owned by this barrier; otherwise i5 stays 0.
                    if (constraintAnchor8 != null && constraintAnchor8.owner == this) {
                        i5 = constraintAnchor7.margin;
                    }
                    // Sides 0 and 2 build a lower-than row with margin minus i5; sides 1 and 3
                    // build a greater-than row with margin plus i5. Example: margin 8 and a widget
                    // anchor margin 2 aimed at this barrier give 6 on side 0 and 10 on side 1, and
                    // the equality below uses offset 10 either way.
                    if (i2 == 0 || i2 == 2) {
                        SolverTerm solverVariable = constraintAnchor6.solverVariable;
                        int i6 = this.margin - i5;
                        SolverSystem solverSystemCreateRow = solver.createRow();
                        SolverTerm slack = solver.createSlackVariable();
                        // The slack gets strength 0 before the row is added.
                        slack.strength = 0;
                        solverSystemCreateRow.createRowLowerThan(solverVariable, constraintAnchor7.solverVariable, slack, i6);
                        solver.addConstraint(solverSystemCreateRow);
                    } else {
                        SolverTerm solverVariable2 = constraintAnchor6.solverVariable;
                        int i7 = this.margin + i5;
                        SolverSystem solverSystemCreateRow2 = solver.createRow();
                        SolverTerm slack2 = solver.createSlackVariable();
                        slack2.strength = 0;
                        solverSystemCreateRow2.createRowGreaterThan(solverVariable2, constraintAnchor7.solverVariable, slack2, i7);
                        solver.addConstraint(solverSystemCreateRow2);
                    }
                    // Equality between the barrier anchor and the widget anchor at offset margin
                    // plus i5, with strength i4 (4 or 5).
                    solver.addEquality(constraintAnchor6.solverVariable, constraintAnchor7.solverVariable, this.margin + i5, i4);
                }
            }
            // Each side ties the barrier's two anchors on that pair together at strength 8, then
            // to the container's two matching anchors at strengths 4 and 0; sides 0 and 1 swap
            // which container anchor gets which strength, as do sides 2 and 3.
            if (this.side == 0) {
                solver.addEquality(constraintAnchor2.solverVariable, constraintAnchor.solverVariable, 0, 8);
                solver.addEquality(constraintAnchor.solverVariable, this.container.imageAppliedKeys.solverVariable, 0, 4);
                solver.addEquality(constraintAnchor.solverVariable, this.container.imageSourceKeys.solverVariable, 0, 0);
                return;
            }
            if (this.side == 1) {
                solver.addEquality(constraintAnchor.solverVariable, constraintAnchor2.solverVariable, 0, 8);
                solver.addEquality(constraintAnchor.solverVariable, this.container.imageSourceKeys.solverVariable, 0, 4);
                solver.addEquality(constraintAnchor.solverVariable, this.container.imageAppliedKeys.solverVariable, 0, 0);
                return;
            }
            if (this.side == 2) {
                solver.addEquality(constraintAnchor4.solverVariable, constraintAnchor3.solverVariable, 0, 8);
                solver.addEquality(constraintAnchor3.solverVariable, this.container.animatedKeys.solverVariable, 0, 4);
                solver.addEquality(constraintAnchor3.solverVariable, this.container.imageDisplayKeys.solverVariable, 0, 0);
                return;
            }
            if (this.side == 3) {
                solver.addEquality(constraintAnchor3.solverVariable, constraintAnchor4.solverVariable, 0, 8);
                solver.addEquality(constraintAnchor3.solverVariable, this.container.imageDisplayKeys.solverVariable, 0, 4);
                solver.addEquality(constraintAnchor3.solverVariable, this.container.animatedKeys.solverVariable, 0, 0);
            }
        }
    }

    @Override
    public final boolean isActive() {
        // Always true, so a barrier is included wherever isActive() is checked, even in lists read
        // without allowsUnresolved.
        return true;
    }

    @Override
    public final String toString() {
        // Output has the form "[Barrier] " and the barrier's pendingFlagA, then " {", the listed
        // widgets' pendingFlagA values separated by ", ", then "}"; with no widgets the braces are
        // empty.
        String strAppendTwoAndGet = CommonUtils.appendTwoAndGet(new StringBuilder("[Barrier] "), this.pendingFlagA, " {");
        for (int i = 0; i < this.playbackAllowed; i++) {
            LayoutWidget constraintWidget = this.quickAccessDelayMs[i];
            if (i > 0) {
                strAppendTwoAndGet = strAppendTwoAndGet.concat(", ");
            }
            strAppendTwoAndGet = strAppendTwoAndGet + constraintWidget.pendingFlagA;
        }
        return strAppendTwoAndGet.concat("}");
    }
}
