/*
 * Three suspend helpers each take the owner's syncManager and make one call on it: wait for user
 * input with a delay, seek to a position, or settle at a packed offset.
 */
package unnamed

suspend fun inputDelayCoroutine(owner: ElapsedTimeUtil, delayMs: Long) {
    val syncManager = owner.syncManager
    syncManager.awaitInput(InputEvent.UserInput, InputWait(delayMs, null))
}

suspend fun inputSeekCoroutine(owner: ElapsedTimeUtil, position: Long) {
    val syncManager = owner.syncManager
    syncManager.seek(position, true)
}

suspend fun inputSettleCoroutine(owner: ElapsedTimeUtil, offset: PackedOffset): Any? {
    val syncManager = owner.syncManager
    return settleAt(syncManager, offset.packed)
}
