/*
 * Wraps another SegmentBase, or SegmentUtil.fallback when none is given, and forwards most queries
 * and state changes to it through delegateOrDefault while keeping its own start and end callbacks.
 * Those callbacks are merged at construction from the ones passed in and those of the delegate or
 * the fallback. withCallbacks and takeNested use isStart to decide whether the start callback goes
 * to the delegate or stays on a new wrapper, and isEnd decides whether dispose also reaches the
 * delegate. Setting children, mode or id, and activating or deactivating nested segments, go
 * through SegmentErrors.unsupported.
 */
package unnamed;

public final class SegmentWrapper extends SegmentBase {
    public final SegmentBase delegate;
    public final boolean isStart;
    public final boolean isEnd;
    public Function1 startPoint;
    public Function1 endPoint;
    /**
     * Time in nanoseconds from ComposerKt2.nowNanos, taken when the wrapper is built.
     */
    public final long creationTimeNanos;

    public SegmentWrapper(
            SegmentBase delegate,
            Function1 start,
            Function1 end,
            boolean isStart,
            boolean isEnd) {
        // The superclass gets id 0 and SegmentMode.DEFAULT. The start callback is resolved against
        // the delegate's with isStart passed through, and the end callback against the delegate's
        // end point.
        super(
                0L,
                SegmentMode.DEFAULT,
                SegmentUtil.resolveStart(start, startOf(delegate), isStart),
                SegmentUtil.resolveEnd(end, endOf(delegate)));
        this.delegate = delegate;
        this.isStart = isStart;
        this.isEnd = isEnd;
        // startPoint and endPoint copy startCallback and endCallback as they stand once the super
        // constructor has run.
        this.startPoint = startCallback;
        this.endPoint = endCallback;
        this.creationTimeNanos = ComposerKt2.nowNanos();
    }

    /**
     * Uses the fallback segment's startCallback when there is no delegate or the delegate returns
     * none; endOf does the same for the end point.
     */
    private static Function1 startOf(SegmentBase delegate) {
        Function1 start = delegate == null ? null : delegate.getStartCallback();
        return start == null ? SegmentUtil.fallback.startCallback : start;
    }

    private static Function1 endOf(SegmentBase delegate) {
        Function1 end = delegate == null ? null : delegate.getEndPoint();
        return end == null ? SegmentUtil.fallback.endCallback : end;
    }

    @Override
    public final void setChildren(ObjectHashSet children) {
        SegmentErrors.unsupported();
        // If unsupported returns, throw null still ends the call with a NullPointerException.
        throw null;
    }

    @Override
    public final SegmentBase withCallbacks(Function1 onStart, Function1 onEnd) {
        Function1 endCb;
        // The new callbacks are combined with this wrapper's own; resolveStart gets true here
        // whatever isStart holds.
        Function1 startCb = SegmentUtil.resolveStart(onStart, this.startPoint, true);
        endCb = SegmentUtil.resolveEnd(onEnd, this.endPoint);
        // With isStart set, both merged callbacks go straight to the delegate and no wrapper is
        // returned. Otherwise the delegate gets only the end callback, and a new wrapper with
        // isStart false and isEnd true keeps the start callback.
        if (this.isStart) {
            return this.delegateOrDefault().withCallbacks(startCb, endCb);
        } else {
            SegmentBase wrapped = this.delegateOrDefault().withCallbacks(null, endCb);
            return new SegmentWrapper(wrapped, startCb, endCb, false, true);
        }
    }

    /**
     * Every forwarding method goes through here, so a wrapper without a delegate acts on
     * SegmentUtil.fallback.
     */
    public final SegmentBase delegateOrDefault() {
        SegmentBase base;

        if (this.delegate == null) {
            base = SegmentUtil.fallback;
        } else {
            base = this.delegate;
        }
        return base;
    }

    @Override
    public final void dispose() {
        // The wrapper is marked disposed whatever isEnd holds.
        disposed = true;
        // The delegate is disposed as well when isEnd is set.
        if (isEnd) {
            SegmentBase delegate = this.delegate;
            // A null delegate is skipped, so the fallback is never disposed from here.
            if (delegate != null) {
                delegate.dispose();
            }
        }
    }

    @Override
    public final SegmentMode getMode() {
        return delegateOrDefault().getMode();
    }

    @Override
    public final Function1 getStartPoint() {
        return startPoint;
    }

    @Override
    public final boolean isReadOnly() {
        return delegateOrDefault().isReadOnly();
    }

    @Override
    public final long getId() {
        return delegateOrDefault().getId();
    }

    @Override
    public final int count() {
        return delegateOrDefault().count();
    }

    @Override
    public final Function1 getEndPoint() {
        return endPoint;
    }

    @Override
    public final void activateNested() {
        SegmentErrors.unsupported();
        throw null;
    }

    @Override
    public final void deactivateNested() {
        SegmentErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        delegateOrDefault().notifyInitialized();
    }

    @Override
    public final void applyState(StateHolder3 holder) {
        delegateOrDefault().applyState(holder);
    }

    @Override
    public final void setMode(SegmentMode mode) {
        SegmentErrors.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        SegmentErrors.unsupported();
        throw null;
    }

    /**
     * Unlike setId and setMode, a count change is forwarded to the delegate.
     */
    @Override
    public final void setCount(int count) {
        delegateOrDefault().setCount(count);
    }

    @Override
    public final NestedSegment takeNested(Function1 onStart) {
        // Without isStart, the delegate takes no start callback, and SegmentUtil.wrapNested wraps
        // its result with the merged one; with isStart, the delegate receives the merged callback
        // directly.
        Function1 startCb = SegmentUtil.resolveStart(onStart, this.startPoint, true);
        if (!this.isStart) {
            return SegmentUtil.wrapNested(delegateOrDefault().takeNested(null), startCb, true);
        }
        return delegateOrDefault().takeNested(startCb);
    }

    @Override
    public final RoundRect bounds() {
        return delegateOrDefault().bounds();
    }

    @Override
    public final ObjectHashSet children() {
        return delegateOrDefault().children();
    }

    /**
     * Returns the same field as getStartPoint.
     */
    @Override
    public final Function1 getStartCallback() {
        return startPoint;
    }
}
