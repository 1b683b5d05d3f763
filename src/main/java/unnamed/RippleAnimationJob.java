/*
 * A suspend block that captures a position in pixels, a density, a bounded flag and a maximum
 * radius; create copies these into a new instance bound to the given continuation, and invoke
 * builds such a copy and runs it at once.
 */
package unnamed;

public final class RippleAnimationJob extends SuspendBlock implements BiCallback {
    public final boolean $bounded;
    public final float $densityDp;
    public final float $maxRadiusDp;
    public final int $xPx;
    public final int $yPx;

    public RippleAnimationJob(int i, int i2, float f, boolean z, float f2, TaskContinuation continuation) {
        super(2, continuation);
        this.$xPx = i;
        this.$yPx = i2;
        this.$densityDp = f;
        this.$bounded = z;
        this.$maxRadiusDp = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        // create ignores the scope argument, so only the continuation reaches the new instance.
        RippleAnimationJob job = (RippleAnimationJob) create((TaskContinuation) obj2, coroutineScope2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new RippleAnimationJob(this.$xPx, this.$yPx, this.$densityDp, this.$bounded, this.$maxRadiusDp, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the incoming result is checked; the captured fields are never read, and the job
        // completes with UnitValue.INSTANCE.
        Results.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }
}
