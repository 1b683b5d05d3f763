/*
 * Runs delayed work against the shared CacheFlushState: flushing repeats every 120 ms until the
 * queue is empty, then the scheduled job is cleared, and a pending value is applied 400 ms after
 * the call if one exists. Reads and writes of that state here happen under its lock.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object CacheFlushJob {

    // Flushes repeatedly until the queue is drained, then clears the scheduled job.
    suspend fun flushAfterDelay(context: Context) {
        do {
            delay(120)
            CacheFlushState.flushPending(context)
            val empty = synchronized(CacheFlushState.lock) { CacheFlushState.queue.isEmpty() }
        } while (!empty)
        synchronized(CacheFlushState.lock) {
            CacheFlushState.scheduled = null
        }
    }

    suspend fun applyPendingAfterDelay(context: Context) {
        delay(400)
        val pending = synchronized(CacheFlushState.lock) { CacheFlushState.pending }
        if (pending != null) {
            CacheFlushState.applyPending(context, pending)
        }
    }

    suspend fun runInBackground(context: Context) = withContext(Dispatchers.IO) {
        BackgroundWork.run(context)
    }
}
