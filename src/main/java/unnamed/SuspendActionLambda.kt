/*
 * Wraps EmulatorRepository.runAction(owner, source) as a suspend lambda; the passed CoroutineScope
 * is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class SuspendActionLambda(private val owner: EmulatorRepository, private val source: RemoteSource) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        EmulatorRepository.runAction(owner, source)
    }
}
