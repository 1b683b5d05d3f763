/*
 * Holds a value in Compose state and exposes it through value. invokeState checks that every item
 * is a SharedItem, then always clears active and sends a snapshot of the current value to the
 * sink.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class StateSharingJob(
    val items: List<Any?>,
    initial: Any?,
    val spec: SharingSpec,
    policy: SharingPolicy,
    val sink: SinkAndSign,
    owner: SharingOwner,
) : ListState {
    val state = mutableStateOf(initial)
    var active = true

    override val value: Any?
        get() = state.value

    suspend fun invokeState() {
        try {
            for (index in 0 until items.size) {
                // Every item has to be a non-null SharedItem.
                items[index] as SharedItem
            }
        } finally {
            // Read before the flag is cleared, so the snapshot records whether the coroutine was
            // still active, even when a cast threw.
            val stillActive = coroutineContext.isActive
            active = false
            sink.send(StateSnapshot(state.value, stillActive))
        }
    }
}
