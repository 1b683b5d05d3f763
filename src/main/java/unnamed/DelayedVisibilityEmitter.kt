/*
 * Launches two coroutines in scope without waiting on them: one built from the source state, delay
 * and emitter, then one given flowValue's boolean as read at call time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedVisibilityEmitter(
    private val scope: CoroutineScope,
    private val sourceState: lh5,
    private val emitter: mg5,
) {
    suspend operator fun invoke(flowValue: ce6, delayMillis: Long) {
        scope.launch(block = PressStartEffect(sourceState, delayMillis, emitter, null, 8))

        val booleanValue = flowValue.e()
        scope.launch(block = PressReleaseEffect(sourceState, booleanValue, emitter, null))
    }
}
