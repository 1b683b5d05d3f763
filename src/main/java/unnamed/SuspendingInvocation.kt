/*
 * Runs either the apply or the revert of a list of items through an Invoker as a suspendable step:
 * case 0 applies and any other case reverts. The category, index and items go unchanged to the
 * chosen Invoker call, with this object as its continuation. label goes to 1 before that call, so
 * a resume after suspension only rethrows a failure and yields Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendingInvocation(
    val invoker: Invoker,
    val category: Category,
    val index: Int,
    val items: List<Any?>,
    completion: Continuation<Any?>?,
    val case: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
    var label: Int = 0

    override operator fun invoke(scope: CoroutineScope2, completion: Continuation<Any?>): Any? {
        // Both branches do the same thing: create a fresh copy and start it with a successful Unit
        // result.
        return when (this.case) {
            0 -> (this.create(scope, completion) as SuspendingInvocation).invokeSuspend(Result.success(Unit))
            else -> (this.create(scope, completion) as SuspendingInvocation).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The copy's case is reduced to 0 or 1. A case of 0 stays 0, and any other value, for example
     * 5 or -1, becomes 1, which still selects revertItems.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.case) {
            0 -> SuspendingInvocation(
                this.invoker,
                this.category,
                this.index,
                this.items,
                completion as Continuation<Any?>,
                0
            ) as Continuation<Unit>
            else -> SuspendingInvocation(
                this.invoker,
                this.category,
                this.index,
                this.items,
                completion as Continuation<Any?>,
                1
            ) as Continuation<Unit>
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var out: Any? = Unit
        when (this.case) {
            0 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        // out keeps its default Unit when applyItems returns without suspending.
                        if (invoker.applyItems(category, index, items, this as Continuation<Any?>) === COROUTINE_SUSPENDED) {
                            out = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                }

            }
            else -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        // Same shape as the apply branch, but with revertItems.
                        if (invoker.revertItems(category, index, items, this as Continuation<Any?>) === COROUTINE_SUSPENDED) {
                            out = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                }

            }
        }
        return out
    }
}
