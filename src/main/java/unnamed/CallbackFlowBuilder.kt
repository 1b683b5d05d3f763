/*
 * A channel flow whose producer block must close the send channel before it returns. collectTo
 * runs the block through the parent builder, then throws if the channel is still open for sending.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    options: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, options, capacity, onBufferOverflow) {
        override suspend fun collectTo(scope: ProducerScope<T>) {
            super.collectTo(scope)
            // The block has to leave the channel closed, e.g. by ending with awaitClose
            if (scope.channel.isClosedForSend) return
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }

        /**
         * Fusing the flow with a new context, capacity or overflow policy reuses the same block,
         * so the closed-channel check still applies.
         */
        override fun create(
            options: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): ChannelFlow<T> = CallbackFlowBuilder(block, options, capacity, onBufferOverflow)

}
