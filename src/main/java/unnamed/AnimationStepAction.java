/*
 * Decides on each call to a() whether a step is allowed, and returns a Boolean. A disabled action
 * answers false. While FocusUtils.isActive reports the state active, the answer is true. In
 * gu2.Field mode, FocusUtils.computeOffsets first turns the six m06 values and the live count into
 * offsets, and FocusUtils.applyOffsets writes them back. When the state is not active,
 * pendingCount works as a budget capped by limit.
 */
package unnamed;

public final class AnimationStepAction implements ur2 {
    public final m06 first;
    public final m06 second;
    public final m06 third;
    public final m06 fourth;
    public final m06 fifth;
    public final m06 sixth;
    public final n06 outputState;
    public final n06 countState;
    public final n06 pendingCount;
    public final lh5 state;
    /**
     * Upper bound for pendingCount; once the count reaches it, inactive calls return false without
     * incrementing.
     */
    public final int limit;
    public final boolean enabled;
    public final boolean reversed;
    public final gu2 mode;

    public AnimationStepAction(
            boolean enabled,
            gu2 mode,
            int limit,
            lh5 state,
            boolean reversed,
            n06 countState,
            m06 first,
            m06 second,
            m06 third,
            m06 fourth,
            m06 fifth,
            m06 sixth,
            n06 outputState,
            n06 pendingCount) {
        this.enabled = enabled;
        this.mode = mode;
        this.limit = limit;
        this.state = state;
        this.reversed = reversed;
        this.countState = countState;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.outputState = outputState;
        this.pendingCount = pendingCount;
    }

    @Override
    public final Object a() {
        if (!this.enabled) {
            return false;
        } else if (FocusUtils.isActive(this.state)) {
            if (this.mode == gu2.Field) {
                int live = this.countState.h();
                boolean reversed = this.reversed;
                m06 first = this.first;
                m06 second = this.second;
                m06 third = this.third;
                m06 fourth = this.fourth;
                m06 fifth = this.fifth;
                m06 sixth = this.sixth;
                float[] values = FocusUtils.computeOffsets(reversed, first, second, third, fourth, fifth, sixth, live);
                float firstMapped = values[0];
                float secondMapped = values[1];
                float thirdMapped = values[2];
                // Only the third computed offset is lowered by 0.025 before applying, so a third
                // value of 0.5 becomes 0.475; the first two pass through unchanged.
                float target = thirdMapped - 0.025F;
                FocusUtils.applyOffsets(
                        reversed,
                        countState,
                        first,
                        second,
                        third,
                        fourth,
                        fifth,
                        sixth,
                        outputState,
                        firstMapped,
                        secondMapped,
                        target);
            }
            // Active calls return true in every mode, even when no offsets were applied.
            return true;
        } else if (this.pendingCount.h() >= this.limit) {
            return false;
        } else {
            CommonUtils.incrementBy(this.pendingCount, 1);
            return true;
        }
    }
}
