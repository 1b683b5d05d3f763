/*
 * Moves a named pack within the stored pack order by an offset from its current place. Two delayed
 * follow-ups share PlatformPackSync's lock: one polls until the pack has no pending operations and
 * then drops its cleanup job, and the other applies the pack's stored state if one exists.
 */
package unnamed

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.delay

class PlatformPackReorderJob(
    private val context: Context,
    private val packName: String,
    private var targetIndex: Int,
) {
    suspend fun reorder(): Result<Unit> {
        return runCatching {
            // Returning from inside runCatching exits reorder directly, so these failures are
            // returned as built and are not wrapped by runCatching.
            val dir = PlatformPackStore.storageDirectory(context)
                ?: return Result.failure(IOException("No storage directory available"))
            val order = PlatformPackStore.readPackOrder(dir).toMutableList()
            val currentIndex = order.indexOf(packName)
            if (currentIndex == -1) {
                return Result.failure(IOException("Platform pack not found"))
            }
            // targetIndex is applied relative to the pack's current position
            val coerced = (targetIndex + currentIndex).coerceIn(0, order.size - 1)
            if (coerced != currentIndex) {
                val item = order.removeAt(currentIndex)
                order.add(coerced, item)
                PlatformPackStore.writePackOrder(dir, order)
            }
        }
    }

    suspend fun awaitAndRetry() {
        delay(POST_CLEANUP_RETRY_DELAY_MS)
        PlatformPackSync.refreshPack(context, packName)
        // There is no attempt limit: the loop repeats every 120 ms while any operation for this
        // pack is still queued.
        while (true) {
            val isLocked = synchronized(PlatformPackSync.lock) {
                PlatformPackSync.pendingOperations[packName]?.isNotEmpty() == true
            }
            if (!isLocked) break
            delay(POST_CLEANUP_RETRY_DELAY_MS)
            PlatformPackSync.refreshPack(context, packName)
        }
        synchronized(PlatformPackSync.lock) { PlatformPackSync.cleanupJobs.remove(packName) }
    }

    suspend fun settle() {
        delay(POST_PACK_UPDATE_DELAY_MS)
        val packPrefs = synchronized(PlatformPackSync.lock) { PlatformPackSync.packStates[packName] } ?: return
        PlatformPackSync.applyPackState(context, packPrefs)
    }

    companion object {
        private const val POST_PACK_UPDATE_DELAY_MS = 400L
        private const val POST_CLEANUP_RETRY_DELAY_MS = 120L
    }
}
