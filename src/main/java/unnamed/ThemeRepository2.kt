/*
 * Holds single-use suspending tasks that each take their inputs in the constructor and do their
 * work in one run or save call. One task refreshes two artwork targets before and after an
 * IO-thread download. Two tasks upload a batch of files and report progress through a counter
 * shared between batches. The last writes a theme's appearance colors into its theme.json file
 * while holding a mutex kept per file path.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class CoverArtRefresh(
    private val first: ArtworkTarget,
    private val second: ArtworkTarget,
    private val tracker: ArtworkRefreshTracker,
    private val context: Context,
    private val item: RomItem,
    private val cacheKey: String,
    private val revision: RevisionCounter,
) {
    suspend fun run() {
        val targets = listOf(first, second)
        // The targets are refreshed before the download and again after it. Cache eviction happens
        // only when fetch reports an update.
        tracker.refresh(targets)
        val updated = withContext(Dispatchers.IO) { ArtworkDownloader.fetch(context, item) }
        if (updated) {
            updateArtworkCache { ArtworkCache.evict(cacheKey) }
        }
        tracker.refresh(targets)
        // The revision is bumped on every run, whether or not fetch reported an update.
        bumpRevision(revision, 1)
    }
}

class RomFileBatchUpload(
    private val kind: RomFileKind,
    private val files: ArrayList<File>,
    private val uploader: RomFileUploader,
    private val platform: String,
    private val folder: String,
    private val progress: ProgressReporter,
    private val finishedCount: AtomicInteger,
    private val batches: ArrayList<*>,
) {
    suspend fun run(): List<*> {
        // The first six kinds skip files that are already indexed for the folder
        val skipExisting = kind.ordinal in 0..5
        var pending: List<File> = files
        if (skipExisting) {
            pending = files.filter { !RomFileIndex.contains(it, folder) }
        }
        // An empty pending list skips the upload call. A null upload response also gives an empty
        // result.
        val result: List<*> = if (pending.isEmpty()) {
            emptyList<Any?>()
        } else {
            uploader.upload(platform, folder, pending)?.items ?: emptyList<Any?>()
        }
        // Progress is reported even when nothing was uploaded. incrementAndGet gives this batch's
        // finishing position among batches sharing the counter, so the third of five to finish
        // reports 3 of 5.
        progress.report(finishedCount.incrementAndGet(), batches.size)
        return result
    }
}

/**
 * Repeats the ROM batch's filtering and counting steps, but reports progress through a plain
 * (done, total) callback.
 */
class SaveFileBatchUpload(
    private val kind: RomFileKind,
    private val files: List<File>,
    private val uploader: SaveFileUploader,
    private val platform: String,
    private val folder: String,
    private val onProgress: (Int, Int) -> Unit,
    private val finishedCount: AtomicInteger,
    private val batches: ArrayList<*>,
) {
    suspend fun run(): List<*> {
        // The first six kinds skip files that are already indexed for the folder
        val skipExisting = kind.ordinal in 0..5
        var pending: List<File> = files
        if (skipExisting) {
            pending = files.filter { !RomFileIndex.contains(it, folder) }
        }
        val result: List<*> = if (pending.isEmpty()) {
            emptyList<Any?>()
        } else {
            uploader.upload(platform, folder, pending)?.items ?: emptyList<Any?>()
        }
        onProgress(finishedCount.incrementAndGet(), batches.size)
        return result
    }
}

class ThemeRepository2(
    private val context: Context,
    private val themeName: String,
    private val appearance: ThemeAppearanceColors?,
) {
    /**
     * A missing theme directory returns a failure without taking the lock. Any exception thrown
     * inside the lock is caught by runCatching and returned as a failure.
     */
    suspend fun save(): Result<Unit> {
        val dir = ThemeSyncRepository.themeDirectory(context, themeName)
            ?: return Result.failure(IOException("Theme storage is unavailable"))
        val file = File(dir, "theme.json")
        // Writers of the same file share one mutex, keyed by its canonical path
        val lock = ThemeAppearanceStore.locks.getOrPut(runCatching { file.canonicalPath }.getOrElse { file.absolutePath }) { Mutex() }
        return lock.withLock {
            runCatching {
                // Nothing is written when there are no colors to store and no file exists yet. In
                // every other case the file is created or rewritten.
                if ((appearance != null && (appearance.glassTintColorArgb != null || appearance.focusIndicatorGradient != null)) || file.exists()) {
                    val root = if (!file.exists()) {
                        JSONObject().put("schemaVersion", 1)
                    } else {
                        ThemeAppearanceStore.readJson(file) ?: throw IOException("Existing theme schema is malformed or too large")
                    }
                    // Existing files with any schema version other than 1 fail the save rather
                    // than being overwritten.
                    if (ThemeAppearanceStore.schemaVersion(root) != 1) {
                        throw IOException("Unsupported theme schema version")
                    }
                    if (appearance != null && (appearance.glassTintColorArgb != null || appearance.focusIndicatorGradient != null)) {
                        root.put("appearanceColors", ThemeAppearanceStore.toJson(appearance))
                    } else {
                        // With no colors to store, only this key is dropped, and the rest of the
                        // existing JSON is written back.
                        root.remove("appearanceColors")
                    }
                    ThemeAppearanceStore.writeJson(dir, file, root)
                }
            }
        }
    }
}
