/*
 * Runs a suspending target with a DelegatedState built from the given mutable state and the
 * invoking scope's coroutine context. Each invoke copies the job, stores the scope in it, calls
 * the target, then returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ForwardingJob(
    private val target: suspend (DelegatedState) -> Unit,
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    private var scope: Any? = null

    override suspend fun invoke(scope: CoroutineScope): Any? =
        create(scope).invokeSuspend()

    fun create(scope: Any?): ForwardingJob {
        val job = ForwardingJob(target, state, caseIndex)
        job.scope = scope
        return job
    }

    suspend fun invokeSuspend(): Any? {
        val scope = this.scope as CoroutineScope
        target.invoke(DelegatedState(state, scope.coroutineContext))
        return Unit
    }
}
