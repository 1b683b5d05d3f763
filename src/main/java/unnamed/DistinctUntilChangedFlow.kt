/*
 * A flow collector whose behaviour depends on which constructor built it. One mode drops a value
 * equal to the previous one before passing it on. The other passes every value on, and stores any
 * throwable raised downstream in a shared holder before rethrowing it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

public class DistinctUntilChangedFlow : FlowCollector<Any?> {
    // 0: forwards a value only when it differs from the previous one; 1: records a failure thrown downstream.
    private val mode: Int
    private val downstream: FlowCollector<Any?>
    private val holder: Ref.ObjectRef<Any?>

    public constructor(source: DistinctFlowSource, previous: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        this.mode = 0
        this.holder = previous
        this.downstream = downstream
    }

    public constructor(downstream: FlowCollector<Any?>, failure: Ref.ObjectRef<Any?>) {
        this.mode = 1
        this.downstream = downstream
        this.holder = failure
    }

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                val previous: Any? = this.holder.element
                // The NO_VALUE check lets the first value through. Comparison uses equals, so the
                // values 1, 1, 2, 1 reach downstream as 1, 2, 1.
                if (previous === FlowSentinels.NO_VALUE || previous != value) {
                    // The holder is updated before emitting, so the next comparison uses this
                    // value even if the downstream emit suspends or throws.
                    this.holder.element = value
                    this.downstream.emit(value)
                }
            }

            else -> {
                try {
                    this.downstream.emit(value)
                } catch (e: Throwable) {
                    // Code holding the same reference can read the failure after the exception has
                    // passed up.
                    this.holder.element = e
                    throw e
                }
            }
        }
    }
}
