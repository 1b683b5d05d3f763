/*
 * Turns drag deltas into whole-step scroll commands. Each call adds the delta to an accumulator
 * and, for every full step held in it, calls the captured two-argument callback with the center
 * index and a direction, then marks the scroll as programmatic. A negative offset sends direction
 * 1 and a positive one sends -1. Only the remainder, always smaller than one step, is kept for the
 * next call.
 */
package unnamed;

public final class ScrollStepper implements wr2 {
    public final float $stepPx;
    public final ks2 $autoScrollToMiddle;
    public final int $centerIndex;
    public final m06 $scrollAccumulator$delegate;
    public final lh5 $isProgrammaticScrolling;

    public ScrollStepper(float stepPx, ks2 autoScrollToMiddle, int centerIndex, m06 scrollAccumulator, lh5 isProgrammaticScrolling) {
        this.$stepPx = stepPx;
        this.$autoScrollToMiddle = autoScrollToMiddle;
        this.$centerIndex = centerIndex;
        this.$scrollAccumulator$delegate = scrollAccumulator;
        this.$isProgrammaticScrolling = isProgrammaticScrolling;
    }

    @Override
    public final Object b(Object o) {
        float delta = (Float) o;
        m06 scrollAccumulator = this.$scrollAccumulator$delegate;
        // For example, with a step of 50 and an empty accumulator, a delta of -120 triggers two
        // calls with direction 1 and leaves -20.
        scrollAccumulator.k(scrollAccumulator.h() + delta);
        // Consume every whole step held in the accumulated offset, one step per call.
        while (true) {
            float accumulated = scrollAccumulator.h();
            float negativeStep = -this.$stepPx;
            // stepPx must be positive: the loops end only because each pass moves the accumulator
            // toward zero by stepPx.
            if (!(accumulated <= negativeStep)) {
                break;
            }
            this.$autoScrollToMiddle.q(this.$centerIndex, 1);
            scrollAccumulator.k(scrollAccumulator.h() + this.$stepPx);
            this.$isProgrammaticScrolling.setValue(Boolean.TRUE);
        }
        while (scrollAccumulator.h() >= this.$stepPx) {
            this.$autoScrollToMiddle.q(this.$centerIndex, -1);
            scrollAccumulator.k(scrollAccumulator.h() - this.$stepPx);
            this.$isProgrammaticScrolling.setValue(Boolean.TRUE);
        }
        return gq8.a;
    }
}
