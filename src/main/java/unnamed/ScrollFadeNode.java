/*
 * Layout and draw node that lets its child be wider than the space it is given and scrolls it
 * horizontally inside a clip, drawing a second copy after a gap so the content wraps around.
 * measure stores the child's full width and the clipped container width in int states.
 * restartAnimation launches a coroutine job while attached. draw turns the offset animatable, both
 * widths and the derived maxOffset gap into a shift that depends on velocity sign and layout
 * direction. A graphics layer lives from onAttach to onDetach; while it exists the content is
 * recorded into it on each draw and drawn from there.
 */
package unnamed;

public final class ScrollFadeNode extends AbstractSuspendNode implements DrawModifier, FocusEventModifier, IntrinsicMeasureModifier {

    public Job animationJob;

    public Listener graphicsLayer;

    public int iterations;

    /**
     * Its sign chooses between the two pairs of draw offset formulas.
     */
    public float velocity;

    /**
     * Full measured width of the child.
     */
    public final MutableIntState contentWidth;

    /**
     * Visible width: the child's width constrained to the incoming constraints, also used as
     * layout and clip width.
     */
    public final MutableIntState containerWidth;

    public final MutableState3 hasFocus;

    public final MutableState3 spacing;

    public final MutableState3 animationMode;

    /**
     * Animatable starting at 0.0f whose current value draw reads as the scroll offset.
     */
    public final IconSource offset;

    /**
     * Derived state built from the spacing argument and this node, read through getMaxOffset as
     * the gap between copies.
     */
    public final DerivedState maxOffset;

    public ScrollFadeNode(int iterations, Unreachable unreachable, float velocity) {
        this.iterations = iterations;
        this.velocity = velocity;
        this.contentWidth = new MutableIntState(0);
        this.containerWidth = new MutableIntState(0);
        this.hasFocus = StateHolder6.createState(Boolean.FALSE);
        this.spacing = StateHolder6.createState(unreachable);
        this.animationMode = StateHolder6.createState(new ImmediateOption());
        this.offset = ArrayUtils2.createAnimatable(0.0f);
        this.maxOffset = StateHolder6.createDerivedState(new ActionTask2(18, unreachable, this));
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        boolean focused = focusState.isFocused();
        this.hasFocus.setValue(focused);
    }

    @Override
    public final void onAttach() {
        Listener listener = this.graphicsLayer;
        GraphicsContext graphicsContext = ((TargetView) ArrayUtils2.requireOwnerView(this)).getGraphicsContext();
        // A layer left from an earlier attach is released before a new one is created.
        if (listener != null) {
            graphicsContext.releaseLayer(listener);
        }
        this.graphicsLayer = graphicsContext.createLayer();
        restartAnimation();
    }

    @Override
    public final void onDetach() {
        // Cancels the job and releases the layer, undoing onAttach.
        AsyncJob asyncJob = this.animationJob;
        if (asyncJob != null) {
            asyncJob.cancel(null);
        }
        this.animationJob = null;
        Listener listener = this.graphicsLayer;
        if (listener != null) {
            ((TargetView) ArrayUtils2.requireOwnerView(this)).getGraphicsContext().releaseLayer(listener);
            this.graphicsLayer = null;
        }
    }

    public final void restartAnimation() {
        AsyncJob asyncJob = this.animationJob;
        if (asyncJob != null) {
            asyncJob.cancel(null);
        }
        // The old job is always cancelled, but a new one starts only while the node is attached;
        // the old job is also handed to the new block.
        if (isAttached) {
            this.animationJob = Assertions.launch(getCoroutineScope(), null, null, new NodeCoroutineBlock(asyncJob, this, null, 10), 3);
        }
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope2 measureScope2, Measurable measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope2 measureScope2, Measurable measurable, int i) {
        // Width intrinsics ignore the given height and ask the child with Integer.MAX_VALUE.
        return measurable.minIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final SizedContent measure(Density density, Measurable measurable, long constraints) {
        // The child is measured through Constraints.copy with Integer.MAX_VALUE as a width bound;
        // its width becomes contentWidth, while containerWidth is that width constrained to the
        // incoming constraints.
        Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
        this.containerWidth.setIntValue(ConstraintMath.constrainWidth(constraints, placeable.width));
        this.contentWidth.setIntValue(placeable.width);
        return density.layout(this.containerWidth.getIntValue(), placeable.height, EmptyMap.INSTANCE, new quickAccessState(placeable, 7));
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope2 measureScope2, Measurable measurable, int i) {
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope2 measureScope2, Measurable measurable, int i) {
        return measurable.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final void draw(DrawScope2 drawScope2) {
        float offsetX;
        ScopeHolder scopeHolder = drawScope2.scope;
        // Picks one of four offset formulas by velocity sign and layout direction ordinal; e.g.
        // with contentWidth 300, containerWidth 100, maxOffset 20 and offset 250, this branch at
        // ordinal 0 gives offsetX 250.
        if (Dp.compare(this.velocity, 0.0f) > 0) {
            int ordinal = drawScope2.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                offsetX = ((Number) this.offset.currentValue()).floatValue();
            } else {
                if (ordinal != 1) {
                    CoroutineLog.throwNoWhenBranch();
                    return;
                }
                // Same example at ordinal 1: -250 + 600 + 20 - 100 = 270.
                offsetX = (-((Number) this.offset.currentValue()).floatValue()) + (this.contentWidth.getIntValue() * 2) + getMaxOffset() - this.containerWidth.getIntValue();
            }
        } else {
            int ordinal2 = drawScope2.getLayoutDirection().ordinal();
            if (ordinal2 == 0) {
                // The offset is subtracted here; e.g. offset 50 with the same widths gives -50 +
                // 300 + 20 = 270.
                offsetX = (-((Number) this.offset.currentValue()).floatValue()) + this.contentWidth.getIntValue() + getMaxOffset();
            } else {
                if (ordinal2 != 1) {
                    CoroutineLog.throwNoWhenBranch();
                    return;
                }
                offsetX = ((Number) this.offset.currentValue()).floatValue() + this.contentWidth.getIntValue() - this.containerWidth.getIntValue();
            }
        }
        // Copies are drawn only where visible; with offsetX 250 and the example widths,
        // drawFirstCopy is true (250 < 300) and drawSecondCopy is true (350 > 320), the second
        // copy landing at 320 - 250 = 70 inside the clip.
        boolean drawFirstCopy = offsetX < this.contentWidth.getIntValue();
        boolean drawSecondCopy = (this.containerWidth.getIntValue() + offsetX) > (getMaxOffset() + this.contentWidth.getIntValue());
        float secondCopyOffset = this.contentWidth.getIntValue() + getMaxOffset();
        // Height is the low 32 bits of the packed size, read as float bits.
        float height = Float.intBitsToFloat((int) (scopeHolder.getSize() & 4294967295L));
        Listener listener = this.graphicsLayer;
        if (listener != null) {
            // Records the content into the layer at contentWidth by the rounded height before it
            // is drawn.
            drawScope2.recordLayer((((long) this.contentWidth.getIntValue()) << 32) | (ArrayUtils2.roundToInt(height) & 4294967295L), new ScopeCallback(drawScope2, 2), listener);
        }
        float clipWidth = this.containerWidth.getIntValue();
        float clipHeight = Float.intBitsToFloat((int) (4294967295L & scopeHolder.getSize()));
        DrawContext drawContext = scopeHolder.context;
        long previousSize = drawContext.getSize();
        // The canvas is saved here and restored with its previous size in the outer finally, so
        // the clip and shift do not outlast this draw even if drawing throws.
        drawContext.getCanvas().save();
        try {
            ((DrawTransform) drawContext.transform).clipRect(0.0f, 0.0f, clipWidth, clipHeight, 1);
            ((DrawTransform) drawContext.transform).translate(-offsetX, 0.0f);
            try {
                Listener listener2 = this.graphicsLayer;
                if (listener2 != null) {
                    if (drawFirstCopy) {
                        GameplayIcons.drawLayer(drawScope2, listener2);
                    }
                    if (drawSecondCopy) {
                        ((DrawTransform) drawContext.transform).translate(secondCopyOffset, 0.0f);
                        try {
                            GameplayIcons.drawLayer(drawScope2, listener2);
                            ((DrawTransform) drawContext.transform).translate(-secondCopyOffset, -0.0f);
                        } catch (Throwable th) {
                            ((DrawTransform) drawContext.transform).translate(-secondCopyOffset, -0.0f);
                            throw th;
                        }
                    }
                } else {
                    if (drawFirstCopy) {
                        drawScope2.drawContent();
                    }
                    if (drawSecondCopy) {
                        ((DrawTransform) drawContext.transform).translate(secondCopyOffset, 0.0f);
                        try {
                            drawScope2.drawContent();
                            ((DrawTransform) drawContext.transform).translate(-secondCopyOffset, -0.0f);
                        } catch (Throwable th2) {
                            ((DrawTransform) drawContext.transform).translate(-secondCopyOffset, -0.0f);
                            throw th2;
                        }
                    }
                }
            } finally {
                ((DrawTransform) drawContext.transform).translate(offsetX, -0.0f);
            }
        } finally {
            StringBuilderUtils.restoreCanvas(drawContext, previousSize);
        }
    }

    public final int getMaxOffset() {
        return ((Number) this.maxOffset.getValue()).intValue();
    }
}
