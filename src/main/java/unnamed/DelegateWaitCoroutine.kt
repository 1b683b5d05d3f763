/*
 * Waits by handing off to the waiter's drainPending call, adding nothing else.
 */
package unnamed

internal suspend fun delegateWait(waiter: Waiter) {
    waiter.drainPending()
}
