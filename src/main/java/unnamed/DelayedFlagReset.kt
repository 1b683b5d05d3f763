/*
 * Calls onDone and clears the hash-generation flag. It then waits 250 ms unless force is set, and
 * runs action.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagReset(
    private val onDone: (() -> Unit)?,
    private val force: Boolean,
    private val action: () -> Unit,
    private val isGeneratingHashes: MutableState<Boolean>
) {
    suspend fun run() {
        onDone?.invoke()
        isGeneratingHashes.value = false
        if (!force) {
            delay(250)
        }
        action()
    }
}
