/*
 * A layout, draw and semantics node that sizes and paints a ProfileAvatarPainter inside its
 * bounds. Attaching hands the node's scope to the painter and starts it, detaching stops it, and
 * resetting clears its request. Measurement and all four intrinsic queries first report their
 * constraints to onMeasured, then pass them through scaleConstraints, which derives a target size
 * from the painter's intrinsic size through computeScaledSize and sizeScaler. Drawing recomputes
 * the scaled size for the canvas, positions it with measurePolicy, optionally clips, and lets the
 * painter draw before the node's content.
 */
package unnamed;

public final class DrawingModifierNode extends ModifierNode implements LayoutBehavior, DrawBehavior, SemanticsBehavior {
    public final ProfileAvatarPainter painterNode;
    public ContentAligner measurePolicy;
    public ButtonShape sizeScaler;
    /**
     * Starts at 1 and is passed to drawInto on every draw.
     */
    public float alpha;
    public TintFilter alignment;
    /**
     * When true, draw clips to the canvas bounds before translating the painter.
     */
    public boolean clip;
    /**
     * Non-null text gives the node a content description and a role; null adds no semantics.
     */
    public String text;
    /**
     * Receives each constraints value before measuring or answering an intrinsic query; it may be
     * null.
     */
    public TimedWaiter onMeasured;

    public DrawingModifierNode(ProfileAvatarPainter profileAvatarPainter, ContentAligner items, ButtonShape sizeScaler, TintFilter alignment, String with, TimedWaiter function2) {
        this.measurePolicy = items;
        this.sizeScaler = sizeScaler;
        float alpha = 1.0f;
        this.alpha = alpha;
        this.alignment = alignment;
        this.clip = true;
        this.text = with;
        this.onMeasured = function2;
        this.painterNode = profileAvatarPainter;
    }

    @Override
    public final void applySemantics(SemanticsScope config) {
        String with = this.text;
        if (with != null) {
            SemanticsHelpers.setContentDescription(config, with);
            SemanticsHelpers.setRole(config, 5);
        }
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        TaskScope scope = getScope();
        ProfileAvatarPainter registry = this.painterNode;
        registry.scope = scope;
        registry.start();
    }

    @Override
    public final void onDetach() {
        this.painterNode.stop();
    }

    @Override
    public final void onReset() {
        this.painterNode.updateRequest(null);
    }

    /**
     * Sizes are packed into a long, with the width float's bits in the high 32 and the height
     * float's bits in the low 32. An empty destination gives 0. When the painter's intrinsic size
     * equals the constant compared against, the destination is returned as it is.
     */
    public final long computeScaledSize(long shouldPerformGsiCleanup) {
        if (SizeUtils.isEmpty(shouldPerformGsiCleanup)) {
            return 0L;
        }
        long rootView = this.painterNode.getIntrinsicSize();
        if (rootView != 9205357640488583168L) {
            float num = Float.intBitsToFloat((int) (rootView >> 32));
            // A component that fails abs <= MAX_VALUE, which covers infinity and NaN, is replaced
            // by the destination's. For example, an intrinsic size of 100 by infinite inside 200
            // by 200 becomes 100 by 200. The source is scaled only when both components of
            // sizeScaler's factor are finite; otherwise the destination is returned.
            boolean z = Math.abs(num) <= Float.MAX_VALUE;
            if (!z) {
                num = Float.intBitsToFloat((int) (shouldPerformGsiCleanup >> 32));
            }
            float num2 = Float.intBitsToFloat((int) (rootView & 4294967295L));
            boolean z2 = Math.abs(num2) <= Float.MAX_VALUE;
            if (!z2) {
                num2 = Float.intBitsToFloat((int) (shouldPerformGsiCleanup & 4294967295L));
            }
            long rawBits = (Float.floatToRawIntBits(num2) & 4294967295L) | (((long) Float.floatToRawIntBits(num)) << 32);
            long unknownResCap = this.sizeScaler.scaleFactor(rawBits, shouldPerformGsiCleanup);
            num = Float.intBitsToFloat((int) (unknownResCap >> 32));
            z = Math.abs(num) <= Float.MAX_VALUE;
            if (z) {
                num2 = Float.intBitsToFloat((int) (4294967295L & unknownResCap));
                z2 = Math.abs(num2) <= Float.MAX_VALUE;
                if (z2) {
                    return CommonOps.scaleSize(rawBits, unknownResCap);
                }
            }
        }
        return shouldPerformGsiCleanup;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope trackCurrentCollection, MeasurableNode forwardAllEvents, int getValue) {
        // Builds constraints from the given extent and reports them. When the painter has an
        // intrinsic size, the larger of the scaled constraints' minimum width and the child's
        // answer wins; otherwise only the child is asked.
        long evtCount = ConstraintsFactory.create(getValue, 0, 13);
        TimedWaiter function2 = this.onMeasured;
        if (function2 != null) {
            function2.setTime(evtCount);
        }
        if (this.painterNode.getIntrinsicSize() != 9205357640488583168L) {
            evtCount = scaleConstraints(evtCount);
            getValue = forwardAllEvents.minIntrinsicWidth(getValue);
            // The value read here is minWidth of the scaled constraints; the other width path
            // does the same, and the height paths read minHeight.
            return Math.max(ConstraintsOps.minWidth(evtCount), getValue);
        } else {
            return forwardAllEvents.minIntrinsicWidth(getValue);
        }
    }

    /**
     * Constraints fixed in both dimensions are returned unchanged. With a known intrinsic size,
     * the target is the maximum width and height when both are bounded and one is fixed; otherwise
     * each intrinsic component is clamped into its min..max range, or the minimum is used when
     * that component is not finite. The target is scaled by computeScaledSize, rounded,
     * constrained and copied back. Example: intrinsic width 300 with a width range of 0..200 gives
     * a target width of 200 before scaling.
     */
    public final long scaleConstraints(long fold) {
        boolean width = ConstraintsOps.hasFixedWidth(fold);
        boolean height = ConstraintsOps.hasFixedHeight(fold);
        if (!(width) || !(height)) {
            float j;
            float i;
            // True only when both width and height are bounded.
            boolean fixedWidth = ConstraintsOps.hasBoundedWidth(fold) && ConstraintsOps.hasBoundedHeight(fold);
            long calculateLayoutRoot = this.painterNode.getIntrinsicSize();
            if (calculateLayoutRoot != 9205357640488583168L) {
                if (fixedWidth && (width || height)) {
                    j = ConstraintsOps.maxWidth(fold);
                    i = ConstraintsOps.maxHeight(fold);
                } else {
                    float num = Float.intBitsToFloat((int) (calculateLayoutRoot >> 32));
                    float num2 = Float.intBitsToFloat((int) (calculateLayoutRoot & 4294967295L));
                    if (Math.abs(num) <= Float.MAX_VALUE) {
                        int i4 = IntSizeOps.ORIGIN;
                        j = MathOps.coerceIn(num, ConstraintsOps.minWidth(fold), ConstraintsOps.maxWidth(fold));
                    } else {
                        j = ConstraintsOps.minWidth(fold);
                    }
                    if (Math.abs(num2) <= Float.MAX_VALUE) {
                        int i7 = IntSizeOps.ORIGIN;
                        i = MathOps.coerceIn(num2, ConstraintsOps.minHeight(fold), ConstraintsOps.maxHeight(fold));
                    } else {
                        i = ConstraintsOps.minHeight(fold);
                    }
                }
                int horizontalConstrainedSlot2 = Float.floatToRawIntBits(i);
                calculateLayoutRoot = computeScaledSize((((long) Float.floatToRawIntBits(j)) << 32) | (horizontalConstrainedSlot2 & 4294967295L));
                int compare = (int) (calculateLayoutRoot >> 32);
                int e = (int) (4294967295L & calculateLayoutRoot);
                return ConstraintsOps.copy(fold, ConstraintsFactory.constrainWidth(fold, RoundingOps.roundToInt(Float.intBitsToFloat(compare))), 0, ConstraintsFactory.constrainHeight(fold, RoundingOps.roundToInt(Float.intBitsToFloat(e))), 0, 10);
            } else if (fixedWidth) {
                PainterState boxByteBuffer = (PainterState) this.painterNode.states.current.getValue();
                if (boxByteBuffer.getPainter() != null) {
                    return ConstraintsOps.copy(fold, ConstraintsOps.maxWidth(fold), 0, ConstraintsOps.maxHeight(fold), 0, 10);
                }
            }
        }
        return fold;
    }

    @Override
    public final LayoutResult measure(MeasureContext initialize, MeasurableNode nodeRequest, long cAccessOf) {
        // The child is measured with the scaled constraints, and the layout takes the placeable's
        // width and height with an empty map.
        TimedWaiter function2 = this.onMeasured;
        if (function2 != null) {
            function2.setTime(cAccessOf);
        }
        cAccessOf = scaleConstraints(cAccessOf);
        PlaceableNode placeable = nodeRequest.measure(cAccessOf);
        int checkForBlocked = placeable.width;
        int binding = placeable.height;
        QuickAccessState face = new QuickAccessState(placeable, 0);
        return initialize.layout(checkForBlocked, binding, EmptyMaps.EMPTY, face);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope trackCurrentCollection, MeasurableNode forwardAllEvents, int getValue) {
        // Mirrors the width query on the height axis: the larger of the scaled minimum height and
        // the child's answer, or only the child's answer when no intrinsic size is known.
        long egl2 = ConstraintsFactory.create(0, getValue, 7);
        TimedWaiter function2 = this.onMeasured;
        if (function2 != null) {
            function2.setTime(egl2);
        }
        if (this.painterNode.getIntrinsicSize() != 9205357640488583168L) {
            egl2 = scaleConstraints(egl2);
            getValue = forwardAllEvents.minIntrinsicHeight(getValue);
            return Math.max(ConstraintsOps.minHeight(egl2), getValue);
        } else {
            return forwardAllEvents.minIntrinsicHeight(getValue);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope trackCurrentCollection, MeasurableNode forwardAllEvents, int getValue) {
        // Uses the same constraints and flow as minIntrinsicWidth but asks the child for its
        // maximum intrinsic width.
        long evtCount = ConstraintsFactory.create(getValue, 0, 13);
        TimedWaiter function2 = this.onMeasured;
        if (function2 != null) {
            function2.setTime(evtCount);
        }
        if (this.painterNode.getIntrinsicSize() != 9205357640488583168L) {
            evtCount = scaleConstraints(evtCount);
            getValue = forwardAllEvents.maxIntrinsicWidth(getValue);
            return Math.max(ConstraintsOps.minWidth(evtCount), getValue);
        } else {
            return forwardAllEvents.maxIntrinsicWidth(getValue);
        }
    }

    @Override
    public final void draw(DrawScopeNode drawScope) {
        CanvasScope trackCallSession = drawScope.canvasScope;
        // The scaled painter size is aligned within the canvas by measurePolicy using the layout
        // direction; the resulting offset is unpacked from the high and low 32 bits into x and y.
        long chooser = trackCallSession.getSize();
        long manager = computeScaledSize(chooser);
        long cAccessOf = measurePolicy.align(IntSizeOps.roundToIntSize(manager), IntSizeOps.roundToIntSize(trackCallSession.getSize()), drawScope.getLayoutDirection());
        int adbPid7 = (int) (cAccessOf >> 32);
        int adbPid6 = (int) (cAccessOf & 4294967295L);
        DrawContextHolder alertPriority2 = trackCallSession.drawContext;
        long chooser2 = alertPriority2.getSize();
        // Canvas state is saved before clipping and translating so that both apply only to the
        // painter. The catch path restores through StringBuilderUtils.restore before rethrowing;
        // the normal path restores the canvas and resets the size.
        alertPriority2.getCanvas().save();
        try {
            ClipDataBuilderApi31 adbPid5 = (ClipDataBuilderApi31) alertPriority2.transform;
            DrawContextHolder decoder = (DrawContextHolder) adbPid5.owner;
            if (this.clip) {
                float num3 = Float.intBitsToFloat((int) (decoder.getSize() >> 32));
                float num4 = Float.intBitsToFloat((int) (decoder.getSize() & 4294967295L));
                adbPid5.clipRect(0.0f, 0.0f, num3, num4, 1);
            }
            adbPid5.translate(adbPid7, adbPid6);
            this.painterNode.drawInto(drawScope, manager, this.alpha, this.alignment);
        } catch (Throwable adbPid) {
            StringBuilderUtils.restore(alertPriority2, chooser2);
            throw adbPid;
        }
        alertPriority2.getCanvas().restore();
        alertPriority2.setSize(chooser2);
        // Content is drawn after the restore, so it is neither clipped nor translated along with
        // the painter.
        drawScope.drawContent();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope trackCurrentCollection, MeasurableNode forwardAllEvents, int getValue) {
        // Same constraints as minIntrinsicHeight, but the child is asked for its maximum intrinsic
        // height.
        long egl2 = ConstraintsFactory.create(0, getValue, 7);
        TimedWaiter function2 = this.onMeasured;
        if (function2 != null) {
            function2.setTime(egl2);
        }
        if (this.painterNode.getIntrinsicSize() != 9205357640488583168L) {
            egl2 = scaleConstraints(egl2);
            getValue = forwardAllEvents.maxIntrinsicHeight(getValue);
            return Math.max(ConstraintsOps.minHeight(egl2), getValue);
        } else {
            return forwardAllEvents.maxIntrinsicHeight(getValue);
        }
    }
}
