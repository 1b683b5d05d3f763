/*
 * Runs startup work for the ROM list. run prewarms the launch target on the IO dispatcher, clears
 * that launch's cache if anything changed, logs the sizes and schedules frames for roms.
 * loadStartup waits until the device is interactive, then runs two passes guarded by
 * config.startupLoading: index and publish, then refresh and finishStartup. runFetch only forwards
 * to FetchRunner.execute.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class StartupRomLoader(
    private val launchId: String,
    private val viewportWidth: Int,
    private val viewportHeight: Int,
    private val titleSlot: Browser2DetailTitleSlot,
    private val frameScheduler: FrameScheduler,
    private val roms: List<RomItem>,
    private val context: Context,
    private val romItem: RomItem,
) {
    suspend fun run() {
        val preparedChanged = withContext(Dispatchers.IO) {
            CoroutineLauncher.prewarm(context, romItem)
        }
        // The cached launch entry is cleared only when the prewarm changed the prepared state.
        if (preparedChanged) {
            LauncherCache.clear(launchId)
        }
        DebugLog.log(
            0L, "launched-detail-prewarm", launchId,
            buildString {
                append("phase=post-refresh")
                append(" changed=").append(preparedChanged)
                append(" viewport=").append(viewportWidth).append("x").append(viewportHeight)
                append(" title=").append(titleSlot.maxWidth).append("x").append(titleSlot.maxHeight)
            },
        )
        frameScheduler.schedule(roms)
    }

    suspend fun loadStartup(config: HomeConfig) {
        var notifiedDeferred = false

        while (true) {
            // If there is no PowerManager, the device counts as interactive. Otherwise the loop
            // polls every 5 s and logs the deferral only once.
            val isInteractive = config.context.getSystemService(PowerManager::class.java)?.isInteractive ?: true
            if (isInteractive) break
            if (!notifiedDeferred) {
                DiagnosticsLogger.log("BrowserVisibility", "startup-rom-load deferred reason=device-noninteractive")
                notifiedDeferred = true
            }
            delay(5_000L)
        }

        var romsChanged = false
        config.startupLoading.value = true
        try {
            val snapshot = config.snapshotStore.data.first()
            // The snapshot is read before the gate opens, so indexing uses the store's data from
            // before that wait.
            config.startupGate.await()
            romsChanged = config.romIndexer.index(snapshot.roms)
            config.platforms.publish(snapshot)
            if (snapshot.scanRequested) {
                config.libraryScanner.scan()
            }
        } finally {
            // These flags are set even when indexing or scanning throws, so startupLoaded always
            // becomes true and the loading flag is cleared.
            config.startupLoaded.value = true
            config.startupLoading.value = false
        }
        // wait before the second pass when the index changed
        if (romsChanged) {
            delay(60_000L)
        }

        // The second pass is skipped if startupLoading was set to true again during the delay.
        if (config.startupLoading.value) return
        config.startupLoading.value = true
        try {
            val snapshot = config.snapshotStore.data.first()
            config.romIndexer.refresh(snapshot.roms, false)
            config.finishStartup(snapshot, null)
        } finally {
            config.startupLoading.value = false
        }
    }

    suspend fun runFetch(
        items: List<*>,
        session: FetchSession,
        progress: FetchProgress,
        index: Int,
        fetch: suspend () -> Any?,
        completed: AtomicInteger,
        total: Int,
        label: String,
    ) {
        // This only passes the arguments through, but items moves from the first argument to the
        // last.
        FetchRunner.execute(session, progress, index, fetch, completed, total, label, items)
    }
}
