/*
 * Runs one of three actions, chosen by caseIndex, on the holder and layoutNode captured at
 * construction. Case 0 registers the holder with a TargetView owner and attaches the holder's own
 * view. Case 1 lays the holder out from the node. Any other index also lays it out, then flags the
 * owner for layout, records the new screen position and size, and re-sends insets when either
 * changed. Every case returns the shared UnitValue.
 */
package unnamed;

import android.view.WindowInsets;

public final class AndroidViewInsertLambda extends LambdaBase implements UnaryFunction {
    public final int caseIndex;
    public final InteropViewHolder holder;
    public final LayoutTreeNode layoutNode;

    public AndroidViewInsertLambda(InteropViewHolder holder, LayoutTreeNode layoutNode, int caseIndex) {
        // Passes 1 to the base, which matches the single parameter that invoke takes.
        super(1);
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }

    @Override
    public Object invoke(Object p1) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        LayoutTreeNode layoutNode = this.layoutNode;
        InteropViewHolder holder = this.holder;

        switch (caseIndex) {
            case 0:
                NodeOwner view2 = (NodeOwner) p1;

                // An owner that is not a TargetView skips registration, but the view is still
                // attached below.
                TargetView androidComposeView = view2 instanceof TargetView ? (TargetView) view2 : null;

                if (androidComposeView != null) {
                    // The holder-to-node and node-to-holder maps are both filled, so each side can
                    // be looked up from the other, and the holder is added to the handler between
                    // the two puts.
                    androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, layoutNode);
                    androidComposeView.getAndroidViewsHandler$ui().addView(holder);
                    androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, holder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is exposed before
                    // its accessibility delegate is installed.
                    holder.setImportantForAccessibility(1);
                    LayoutTreeNode layoutNode2 = this.layoutNode;
                    ViewDragUtils.setDelegate(holder, new HolderAccessibilityDelegate(androidComposeView, layoutNode2, androidComposeView));
                }

                // The view is added only when the holder is not already its parent, so repeated
                // calls do not attach it again.
                if (holder.getView().getParent() != this.holder) {
                    holder.addView(holder.getView());
                }

                return unit;
            case 1:
                LayoutDirectionOffsetModifier layoutDirectionOffsetModifier = (LayoutDirectionOffsetModifier) p1;
                ObjectEquality.layoutAccordingTo(holder, layoutNode);
                return unit;
            default:
                Cursor2 receive = (Cursor2) p1;
                ObjectEquality.layoutAccordingTo(holder, layoutNode);

                // The cast is unchecked, so this case requires the holder's owner to be a
                // TargetView.
                TargetView targetView = (TargetView) holder.owner;
                targetView.layoutChangePending = true;

                // The old x and y are copied out first because getLocationOnScreen overwrites this
                // same array in place.
                int[] iArr = holder.location;
                int i = iArr[0];
                int i2 = iArr[1];

                holder.getView().getLocationOnScreen(iArr);

                // The previous packed size is kept in j for the comparison below, before
                // holder.size takes the receiver's size.
                long j = holder.size;
                long receiveSize = receive.size();
                holder.size = receiveSize;

                // Re-dispatch insets when the view moved on screen or changed size.
                InsetsCompat insetsCompat = holder.insets;
                // Nothing is sent when no insets are stored; for example, a move from x=10 to x=12
                // with the same size still sends them.
                if (insetsCompat != null && (i != iArr[0] || i2 != iArr[1] || !IntPairB.equalsPacked(j, receiveSize))) {
                    WindowInsets windowInsets = holder.adjustInsets(insetsCompat).toWindowInsets();
                    if (windowInsets != null) {
                        holder.getView().dispatchApplyWindowInsets(windowInsets);
                    }
                }

                return unit;
        }
    }
}
