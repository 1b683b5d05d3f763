/*
 * Exposes a LookaheadLayer as Cursor2 layout coordinates. Most conversions delegate to the layer's
 * context and shift local positions by getSizeOffset, the gap between the layer's own space and
 * its context's space. Positions travel as packed 64-bit values, with x in the high 32 bits and y
 * in the low 32.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements Cursor2 {
    public final LookaheadLayer coordinator;

    public LayoutCoordinatesWrapper(LookaheadLayer layer) {
        this.coordinator = layer;
    }

    public final long getSizeOffset() {
        LookaheadLayer root = ScreenUtils.rootOf(this.coordinator);
        // The root's origin as seen from this wrapper, minus the same origin as seen through the
        // contexts. localToRoot, localToWindow and localToScreen add it before delegating;
        // windowToLocal and screenToLocal add it after.
        return DelayRequest.minus(localPositionOf(root.coordinates, 0L), this.coordinator.context.localPositionOf(root.context, 0L));
    }

    @Override // unnamed.Cursor2
    public final Cursor2 parentLayoutCoordinates() {
        // Throws through ThrowHelpers whenever isEmpty returns false, which happens when the
        // tail's isAttached flag is false.
        if (!isEmpty()) {
            ThrowHelpers.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Uses the parent of the layout node's outer node, not the context's direct parent as
        // parentCoordinates does. Returns null when there is no parent or the parent has no
        // lookahead.
        ScopedContext parent = ((ScopedContext) this.coordinator.context.layoutNode.nodes.outer).parent;
        if (parent != null) {
            LookaheadLayer lookahead = parent.getLookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.Cursor2
    public final long relativePositionOf(Cursor2 cursor2, long j) {
        return localPositionOf(cursor2, j);
    }

    @Override // unnamed.Cursor2
    public final long windowToLocal(long j) {
        return DelayRequest.plus(this.coordinator.context.windowToLocal(j), getSizeOffset());
    }

    @Override // unnamed.Cursor2
    public final long localPositionOf(Cursor2 source, long position) {
        LookaheadLayer current = this.coordinator;
        if (source instanceof LayoutCoordinatesWrapper) {
            LookaheadLayer other = ((LayoutCoordinatesWrapper) source).coordinator;
            ScopedContext otherContext = other.context;
            otherContext.markUsed();
            LookaheadLayer common = current.context.findCommonAncestor(otherContext).getLookahead();
            if (common != null) {
                // With a shared lookahead ancestor, the offset is the source's position in it,
                // plus the rounded input, minus this layer's position in it, all as packed
                // integers.
                long direct = PackedIntPair.minus(PackedIntPair.plus(other.positionIn(common, false), MathUtil.round(position)), current.positionIn(common, false));
                // Converts each 32-bit integer half to a float and repacks the float bit patterns,
                // x high and y low. The integer pair (3, 4) becomes the bits of 3.0f and 4.0f.
                return (long) Float.floatToRawIntBits((int) (direct >> 32)) << 32
                        | Float.floatToRawIntBits((int) (direct & 0xffffffffL)) & 0xffffffffL;
            }
            // No shared lookahead ancestor: go through both roots.
            LookaheadLayer otherRoot = ScreenUtils.rootOf(other);
            long fromOther = PackedIntPair.plus(PackedIntPair.plus(other.positionIn(otherRoot, false), otherRoot.position), MathUtil.round(position));
            LookaheadLayer currentRoot = ScreenUtils.rootOf(current);
            // The offset between the two trees includes each root's own position. The remaining
            // distance is then resolved between the roots' parent contexts.
            long offset = PackedIntPair.minus(fromOther, PackedIntPair.plus(current.positionIn(currentRoot, false), currentRoot.position));
            long xBits = Float.floatToRawIntBits((int) (offset >> 32));
            long packed = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | xBits << 32;
            ScopedContext currentParent = currentRoot.context.parent;
            ScopedContext otherParent = otherRoot.context.parent;
            return currentParent.localPositionOf(otherParent, packed);
        }
        LookaheadLayer root = ScreenUtils.rootOf(current);
        ScopedContext rootContext = root.context;
        // A source that is not a wrapper is reached through this layer's root. The result is the
        // position in root coordinates, minus the root's offset, plus where the root's parent (or
        // the root context when there is none) places the source's origin.
        long local = localPositionOf(root.coordinates, position);
        long rootPosition = root.position;
        long highBits = Float.floatToRawIntBits((int) (rootPosition >> 32));
        long relative = DelayRequest.minus(local, 0xffffffffL & Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) | highBits << 32);
        Cursor2 parent = rootContext.parentCoordinates();
        return DelayRequest.plus(relative, ((ScopedContext) (parent != null ? parent : rootContext)).localPositionOf(source, 0L));
    }

    @Override // unnamed.Cursor2
    public final Rect2 localBoundingBoxOf(Cursor2 cursor2, boolean z) {
        return this.coordinator.context.localBoundingBoxOf(cursor2, z);
    }

    @Override // unnamed.Cursor2
    public final long localToRoot(long j) {
        return this.coordinator.context.localToRoot(DelayRequest.plus(j, getSizeOffset()));
    }

    @Override // unnamed.Cursor2
    public final long localToWindow(long j) {
        return this.coordinator.context.localToWindow(DelayRequest.plus(j, getSizeOffset()));
    }

    @Override // unnamed.Cursor2
    public final Cursor2 parentCoordinates() {
        if (!isEmpty()) {
            ThrowHelpers.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        ScopedContext parent = this.coordinator.context.parent;
        if (parent != null) {
            LookaheadLayer lookahead = parent.getLookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.Cursor2
    public final boolean isEmpty() {
        // Returns the attached flag of the context's tail node, so true means attached.
        return this.coordinator.context.getTail().isAttached;
    }

    @Override // unnamed.Cursor2
    public final void transformToScreen(float[] fArr) {
        this.coordinator.context.transformToScreen(fArr);
    }

    @Override // unnamed.Cursor2
    public final void transformFrom(Cursor2 cursor2, float[] fArr) {
        this.coordinator.context.transformFrom(cursor2, fArr);
    }

    @Override // unnamed.Cursor2
    public final long getSize() {
        MeasuredItem item = this.coordinator;
        // Width goes in the high 32 bits and height in the low 32: width 100 and height 50 pack to
        // (100L << 32) | 50.
        return (long) item.width << 32 | item.height & 4294967295L;
    }

    @Override // unnamed.Cursor2
    public final long localToScreen(long j) {
        return this.coordinator.context.localToScreen(DelayRequest.plus(j, getSizeOffset()));
    }

    @Override // unnamed.Cursor2
    public final long screenToLocal(long j) {
        return DelayRequest.plus(this.coordinator.context.screenToLocal(j), getSizeOffset());
    }
}
