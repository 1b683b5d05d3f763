/*
 * Collects the source's items flow into a FilteringFlow that is given a new list, the target and
 * the variant. Label 0 starts the collection. Because the collection always suspends, a later
 * resume lands in label 1, which only rethrows a failure delivered to it.
 */
package unnamed

import java.util.ArrayList

class FlowListCollector(@JvmField val source: MathUtil, @JvmField val target: ResultHolder, completion: Continuation2?, @JvmField val variant: Int) : CoroutineLambda(2, completion), CoroutinePhase {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation2, suspendCoroutine: Any?): Continuation2 =
        FlowListCollector(source, target, completion, variant)

    /**
     * create ignores its second argument, so the scope passed here only serves the cast.
     */
    override fun invoke(scope: Any?, suspendCoroutine: Any?): Any? {
        val nb = scope as CoroutineScope2?
        return (create(suspendCoroutine as Continuation2, nb) as FlowListCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // A new list is made on every run, so items gathered by one run never show up in
                // another.
                val listMutableList = ArrayList<Any?>()
                val a1 = source.items
                val fi = FilteringFlow(listMutableList, target, variant)
                label = 1
                // collecting never completes normally, so this always suspends
                a1.collect(fi, this)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                // Reached only when the collection ends by resuming this continuation; a failure
                // such as cancellation is rethrown just above.
                return Unit
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
