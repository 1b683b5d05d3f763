/*
 * A Flow whose collect behaviour depends on kind. Kind 0 collects another FlowOperator through a
 * ForwardingCollector that wraps the given collector. Kind 1 runs a stored suspend block on a
 * GuardedCollector bound to the current coroutine context. Any other kind hands an array of flows
 * to CommonUtils.collectAll.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowOperator(
    private val kind: Int,
    private val source: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val delegate = source as FlowOperator
                delegate.collect(ForwardingCollector(collector, 21))
            }
            1 -> {
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = GuardedCollector(collector, coroutineContext)
                try {
                    safeCollector.block()
                } finally {
                    safeCollector.release()
                }
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                CommonUtils.collectAll(
                    collector,
                    ArrayFactory(25, flows),
                    CombineStep(3, null, 2),
                    flows,
                )
            }
        }
    }
}
