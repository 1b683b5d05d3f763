/*
 * Turns a raw dial angle into a stored hour or minute, depending on time.selectionMode, and then
 * moves the dial's rotation. The hand angle written back is the snapped mark, while the rotation
 * target is the raw angle plus a fixed offset.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

// Snaps the angle to the nearest hour or minute mark, stores the resulting time, then moves the hand.
internal class DialAngleUpdate(
    private val dial: AnimationHost,
    private val angle: Float,
    private val animate: Boolean,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend fun invoke(): Any {
        val time = dial.time
        if (time.selectionMode == 0) {
            // Example: angle 0 gives (0 + 1.8326) / 0.5236 = 3.5, truncated to 3, so hourAngle is
            // 3 × 0.5236 ≈ 1.5708.
            val hourAngle = ((angle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
            dial.hourAngle = hourAngle
            // For that example this gives hour 6, and isAfternoon adds 12.
            time.hour = ((hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                if (!isAfternoon(dial)) 0 else 12
        } else {
            val minuteAngle = ((angle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
            dial.minuteAngle = minuteAngle
            time.minute = ((minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60
        }

        val finalAngle = (angle + 1.5707964f).let {
            if (it < 0f) it + 6.2831855f else it
        }

        // animateTo's result is returned after the animation finishes.
        if (animate) {
            val targetRotation = dial.targetRotation(finalAngle)
            return dial.rotation.animateTo(targetRotation, animationSpec)
        }
        dial.rotation.snapTo(finalAngle)
        return Unit
    }
}
