/*
 * Runs one of two one-shot repository jobs for a ConsoleHost, chosen by kind. Kind 0 collects
 * host.repository.updates with a StateSyncTask built from host. Any other kind calls
 * repository.update with an IndexAction. Each has one suspension point: state 0 starts the call,
 * state 1 resumes after it, and any other value reports a resume-before-invoke error.
 */
package unnamed

class SyncTaskCoroutine(val host: ConsoleHost, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the call is made and 1 once it has been entered; the resumed path only rethrows a
     * failure.
     */
    var state: Int = 0
    /**
     * p1 is the scope receiver and p2 the completion; the copy from create runs from state 0 with
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p2 as Continuation<*>, p1 as CoroutineScope) as SyncTaskCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Any kind other than 0 becomes 1, matching the else branch of invokeSuspend.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (this.kind) {
            0 -> return SyncTaskCoroutine(this.host, completion, 0)
            else -> return SyncTaskCoroutine(this.host, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val host = this.host
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit.INSTANCE

        when (this.kind) {
            0 -> {
                when (this.state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val updates = host.repository.updates
                        val task = StateSyncTask(6, host)
                        this.state = 1
                        // If collect suspends, its completion later resumes this object at state
                        // 1, where only a failure is rethrown.
                        if (updates.collect(task, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                when (this.state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val repository = host.repository
                        this.state = 1
                        // The value returned by update is dropped; only a suspension or a failure
                        // changes the outcome.
                        val updated = repository.update(IndexAction(6), this)
                        if (updated === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
