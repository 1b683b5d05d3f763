/*
 * Acts as a Flow that collects the delegate into the caller's collector and then runs emitter with
 * a SafeCollector bound to the current coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    val delegate: FlowOperatorWrapper,
    val emitter: SuspendActionLambda2,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            delegate.collect(collector)
        } catch (throwable: Throwable) {
            // The action sees the failure, then the failure is passed on.
            ValueUtils.invokeSafely(ThrowingCollector(throwable), emitter, throwable)
            throw throwable
        }
        // Reached only when the delegate finished normally; the finally releases the collector
        // even if emitter throws.
        val emitterConsumer = SafeCollector(collector, coroutineContext)
        try {
            emitter.invoke(emitterConsumer, null)
        } finally {
            emitterConsumer.releaseIntercepted()
        }
    }
}
