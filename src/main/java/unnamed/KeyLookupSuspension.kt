/*
 * Runs one store update as a suspendable step for a host, and the case given at construction picks
 * what is written. invoke builds a fresh copy through create and starts it with a successful Unit
 * result. invokeSuspend moves label from 0 to 1, then calls the store's update with itself as the
 * continuation. A later resume at label 1 only rethrows a failure and returns Unit. Case 0 writes
 * a normalized key under the primary config key, case 1 a prefixed key under the secondary one,
 * and any other case a StringLambda over the raw key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * key reaches update unchanged only for cases other than 0 and 1; those two pass it through
 * KeyNormalizer first.
 */
class KeyLookupSuspension(
    val host: ConsoleHost,
    val key: String,
    completion: Continuation<Any?>?,
    val case: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the update call and 1 after it; any other value reaches the
     * illegal-state branch.
     */
    var label: Int = 0

    override operator fun invoke(scope: CoroutineScope2, completion: Continuation<Any?>): Any? {
        return (this.create(scope, completion) as KeyLookupSuspension).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument, which is the scope from invoke, is ignored; only host, key and case
     * carry over, and the copy starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return KeyLookupSuspension(
            this.host,
            this.key,
            completion as Continuation<Any?>,
            this.case
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.case) {
            0 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val store = this.host.store
                        // Set before update is called because update may resume this continuation,
                        // and that resume must land in the label-1 branch instead of repeating the
                        // write.
                        this.label = 1
                        if (store.update(
                                StringKeyLambda(11, KeyNormalizer.normalize(key), ConfigKeys.primaryKey),
                                this as Continuation<Any?>
                            ) === suspended
                        )
                            // Returning the marker hands control back to the caller; if update
                            // finishes without suspending, execution falls through to return Unit.
                            return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val store = this.host.store
                        this.label = 1
                        if (store.update(
                                StringKeyLambda(
                                    11, KeyNormalizer.withPrefix(
                                        ConfigKeys.keyPrefix, key
                                    ), ConfigKeys.secondaryKey
                                ),
                                this as Continuation<Any?>
                            ) === suspended
                        )
                            return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val store = this.host.store
                        this.label = 1
                        if (store.update(
                                StringLambda(
                                    key,
                                    26
                                ), this as Continuation<Any?>
                            ) === suspended
                        )
                            return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        // Reached both when the update completed without suspending and on a resume at label 1.
        return Unit
    }
}
