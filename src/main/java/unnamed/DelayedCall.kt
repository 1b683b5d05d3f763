/*
 * Wraps a pointer change's position in a DelayRequest and passes it to flow.
 */
package unnamed

internal suspend inline fun delayedCall(
    flow: suspend (LockedDensity, DelayRequest) -> Unit,
    target: LockedDensity,
    timing: PointerInputChange
) {
    val oq = DelayRequest(timing.position)
    flow(target, oq)
}
