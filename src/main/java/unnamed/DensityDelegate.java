/*
 * Wraps a ContentSource2 and answers every c75 call by passing the same arguments to it and
 * returning its result unchanged, so layout and unit conversion behave exactly as the wrapped
 * source does. The constructor also takes a SlotAdapter from the scope's factory, runs
 * SlotRegistry.warmUp and creates a LockHolder, keeping all three in public fields alongside the
 * scope.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements c75 {
    public final ScopeHolder scope;
    public final ContentSource2 delegate;
    public final SlotAdapter cache;
    public final LockHolder lock;

    public DensityDelegate(ScopeHolder scope, ContentSource2 delegate) {
        this.scope = scope;
        this.delegate = delegate;
        // The cast is checked only at runtime: if scope.factory yields anything other than a
        // SlotAdapter, construction fails with ClassCastException before warmUp runs.
        cache = (SlotAdapter) scope.factory.get();
        // Runs on every construction, after the cache is fetched and before the lock exists.
        SlotRegistry.warmUp();
        lock = new LockHolder();
    }

    @Override
    public final SizedImage layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long K(float value) {
        return delegate.K(value);
    }

    @Override
    public final float toDp(int value) {
        return delegate.toDp(value);
    }

    @Override
    public final float Q(float value) {
        return delegate.Q(value);
    }

    @Override
    public final float U() {
        return delegate.U();
    }

    @Override
    public final boolean isLookingAhead() {
        return delegate.isLookingAhead();
    }

    @Override
    public final float a() {
        return delegate.a();
    }

    @Override
    public final float b0(float value) {
        return delegate.b0(value);
    }

    @Override
    public final ViewConfiguration2 getLayoutDirection() {
        return delegate.getLayoutDirection();
    }

    /**
     * Differs from the four-argument layout only by the extra measureBlock, which is forwarded as
     * given.
     */
    @Override
    public final SizedImage layout(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 measureBlock) {
        return delegate.layout(width, height, alignmentLines, placementBlock, measureBlock);
    }

    @Override
    public final int roundToPx(float value) {
        return delegate.roundToPx(value);
    }

    @Override
    public final long o(float value) {
        return delegate.o(value);
    }

    @Override
    public final long p(long value) {
        return delegate.p(value);
    }

    @Override
    public final float w(long value) {
        return delegate.w(value);
    }

    @Override
    public final long w0(long value) {
        return delegate.w0(value);
    }

    @Override
    public final float y0(long value) {
        return delegate.y0(value);
    }
}
