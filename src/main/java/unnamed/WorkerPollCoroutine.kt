/*
 * Waits for one of the two awaitable values on host.worker, then finishes with Unit and drops the
 * awaited value. Kind 0 waits on primary, and any other kind waits on secondary. Each path has one
 * suspension point: state 0 starts the wait, state 1 resumes after it, and any other value reports
 * a resume-before-invoke error.
 */
package unnamed

class WorkerPollCoroutine(val host: SeekController, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before awaiting and 1 once the await has been entered; on resumption only a failure is
     * rethrown.
     */
    var state: Int = 0
    /**
     * p1 is the scope receiver and p2 the completion; the copy from create is run from state 0
     * with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p2 as Continuation<*>, p1 as CoroutineScope) as WorkerPollCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Any kind other than 0 becomes 1, matching the else branch of invokeSuspend.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (this.kind) {
            0 -> return WorkerPollCoroutine(this.host, completion, 0)
            else -> return WorkerPollCoroutine(this.host, completion, 1)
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
                        val worker = host.worker
                        this.state = 1
                        // state is set to 1 before awaiting, so a suspended await resumes into the
                        // state 1 branch.
                        val awaited = worker.primary.await(this)
                        if (awaited === suspended) {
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
                        val worker = host.worker
                        this.state = 1
                        // Same as the primary path, but on secondary; a failure of the await is
                        // rethrown when resumed at state 1.
                        val awaited = worker.secondary.await(this)
                        if (awaited === suspended) {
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
