/*
 * Moves animatedValue toward zero one frame at a time, using the frame clock and duration scale
 * from the caller's coroutine context. The animating flag marks a run in progress. The finally
 * block restores the frame time, vector and flag after completion, failure or cancellation, so the
 * next call starts like a fresh instance.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroingAnimator(
    floatSpec: FloatFlow,
) {
    var animatedValue = 0f
    var lastFrameTime = Long.MIN_VALUE
    var animating = false
    val animation = floatSpec.createAnimation(Assertions.floatConverter)
    var currentVector: FloatVector1D = ZERO

    suspend fun animateToZero(
        layoutCoordinates: ActionHandler,
        invalidate: SwitchedCallable
    ) {
        // Overlapping calls are reported through Preconditions.illegalState while a run is active.
        if (this.animating) {
            Preconditions.illegalState("animateToZero called while previous animation is running")
        }
        val context = coroutineContext
        val durationScale = context[AlignmentDefaults.durationScaleKey]
        // If the context has no duration-scale element, a scale of 1 is used.
        val scalePercentage = durationScale?.scaleFactor() ?: 1.0f
        // The flag is set before the try block, so the finally block always clears it.
        this.animating = true
        try {
            // Step once per frame until the value is near zero; a zero duration scale allows a single step
            while (abs(animatedValue) >= 0.01f) {
                DispatcherHelper.frameClock(context).withFrame(
                    ZeroStep(this, scalePercentage, layoutCoordinates)
                )
                invalidate.run()
                if (scalePercentage == 0.0f) {
                    break
                }
            }
            // One more frame if the value has not reached exactly zero
            if (abs(animatedValue) != 0.0f) {
                DispatcherHelper.frameClock(context).withFrame(
                    CaseDispatcher(9, this, layoutCoordinates)
                )
                invalidate.run()
            }
        } finally {
            this.lastFrameTime = Long.MIN_VALUE
            this.currentVector = ZERO
            this.animating = false
        }
    }

    companion object {
        private val ZERO: FloatVector1D = FloatVector1D(0f)
    }
}
