/*
 * Settles a swipe on the controller's axis. The velocity component for that axis is adjusted for
 * direction and handed to the settle behavior through a DirectedDragReceiver wrapping the scope.
 * The returned value, adjusted for direction again, then replaces only that axis of the target,
 * keeping the other component.
 */
package unnamed

internal class SwipeSettleAnimator(
    private val startState: SeekController,
    private val target: LongHolder,
    private val velocity: Long,
) {

    suspend fun invoke(scope: DragReceiver) {
        val initialState = startState
        val directedScope = DirectedDragReceiver(initialState, scope)
        val behavior = initialState.settleBehavior
        val startValue = target.value
        val axisVelocity = if (initialState.axis == SwipeAxis.Horizontal) packedX(velocity) else packedY(velocity)
        val result: Float = behavior.settle(initialState.applyDirection(axisVelocity), directedScope)
        val delta = initialState.applyDirection(result)
        // Only the component on the controller's axis is replaced.
        target.value = if (initialState.axis == SwipeAxis.Horizontal) {
            copyPacked(startValue, x = delta)
        } else {
            copyPacked(startValue, y = delta)
        }
    }
}
