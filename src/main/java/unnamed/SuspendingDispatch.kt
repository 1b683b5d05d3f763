/*
 * Forwards one screen-metrics update, with the enabled flag, to the handler held by the config as
 * a suspendable step. invoke makes a fresh copy through create and starts it. label moves to 1
 * before the handler call, so a later resume only rethrows a failure and returns Unit. A
 * suspending handler makes invokeSuspend return the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendingDispatch(
    val config: HomeConfig,
    val metrics: ScreenMetrics,
    val enabled: Boolean,
    completion: Continuation<Any?>?,
    val case: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
    var label: Int = 0

    override operator fun invoke(scope: CoroutineScope2, completion: Continuation<Any?>): Any? {
        return (this.create(scope, completion) as SuspendingDispatch).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendingDispatch(
            this.config,
            this.metrics,
            this.enabled,
            completion as Continuation<Any?>,
            this.case
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var out: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        if (this.label == 0) {
            result.throwOnFailure()
            val handler = this.config.handler
            this.label = 1
            // The handler is cast to ScreenMetricsHandler, so a handler of another type throws
            // ClassCastException here, with label already set to 1.
            if ((handler as ScreenMetricsHandler).update(this.metrics, this.enabled, this as Continuation<Any?>) === suspended) {
                out = suspended
            }
        } else if (this.label == 1) {
            result.throwOnFailure()
        } else {
            CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            out = null
        }
        return out
    }
}
