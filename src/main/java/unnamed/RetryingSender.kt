/*
 * Marks the toggle active, then sends up to three times, waiting up to 300 ms for a reply after
 * each send.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun retryingSend(payload: Any?, toggle: StateToggle, sender: Sender, replyChannel: ReplyChannel) {
    if (payload == null) return
    (toggle as StateToggleImpl).setActive(true)
    // One frame passes before the first send and after each attempt that gets no reply.
    coroutineContext.frameClock.awaitFrame { }
    repeat(3) {
        try {
            Sender.send(sender)
        } catch (e: Throwable) {
        }
        // Stop as soon as a reply arrives within the timeout
        if (withTimeoutOrNull(300L) { replyChannel.awaitReply() } != null) return
        coroutineContext.frameClock.awaitFrame { }
    }
}
