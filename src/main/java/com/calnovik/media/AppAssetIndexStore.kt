/*
 * Keeps an in-memory index of per-package icon lookups, loaded lazily from a JSON file. Reads go
 * through getEntry, which answers from the loaded index, loads it on the calling thread, or starts
 * a background load and returns null. Recording a result updates the loaded map at once and queues
 * a pending record. A delayed flush merges the queue and then schedules a debounced persist of a
 * snapshot. One lock guards all shared state, and disk work runs on an IO scope where a failed job
 * does not cancel its siblings.
 */
package com.calnovik.media

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val APP_ASSET_INDEX_FILE = "app_asset_index.json"
private const val APP_ASSET_INDEX_TAG = "AppAssetIndex"
/**
 * Results that arrive within this window join the same flush.
 */
private const val APP_ICON_BATCH_FLUSH_DELAY_MS = 120L

private const val APP_ASSET_INDEX_VERSION = 1

/**
 * Each new persist request restarts this wait, so only the last request in a burst writes.
 */
private const val APP_ASSET_INDEX_PERSIST_DELAY_MS = 400L

/**
 * Caches, per app package, where its custom icon was found and when that was last checked, in one
 * `app_asset_index.json` under the app asset root. Icon results are batched and the file is written
 * after a short delay, so a burst of results leads to one write.
 */
object AppAssetIndexStore {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    /**
     * Null until loaded from disk; clearAll resets it to null so the next read reloads it.
     */
    private var index: AppAssetIndex? = null
    private var loadJob: Job? = null
    private var persistJob: Job? = null
    private var iconFlushJob: Job? = null
    /**
     * Insertion-ordered results not yet merged into the index, kept because the index may still be
     * null when a result arrives.
     */
    private val pendingIconRecords = linkedMapOf<String, PendingAppIconRecord>()

    fun isIndexLoaded(): Boolean = synchronized(lock) { index != null }

    /**
     * Returns the indexed icon when it still exists as a file. Without a loaded index the load is
     * started in the background and null is returned, unless a synchronous load is allowed.
     */
    fun resolveIconFile(
        context: Context,
        packageName: String,
        allowSynchronousIndex: Boolean = false,
    ): File? {
        if (packageName.isBlank()) return null
        val entry = getEntry(context, packageName, allowSynchronousIndex) ?: return null
        val iconPath = entry.iconPath?.takeIf { entry.hasIcon && it.isNotBlank() } ?: return null
        // A file deleted since it was recorded yields null rather than a stale path.
        return File(iconPath).takeIf { it.isFile }
    }

    /**
     * Returns true when no search for a custom icon is needed: the index is not loaded yet, or it
     * holds an entry recorded without an icon.
     */
    fun shouldSkipSearch(
        context: Context,
        packageName: String,
        allowSynchronousIndex: Boolean = false,
    ): Boolean {
        if (packageName.isBlank()) return false
        // Null has two causes: a loaded index lacking the package returns false, so the search
        // runs; an index still loading returns true.
        val entry = getEntry(context, packageName, allowSynchronousIndex) ?: return !isIndexLoaded()
        return !entry.hasIcon
    }

    fun recordIconResult(context: Context, packageName: String, iconFile: File?) {
        if (packageName.isBlank()) return
        val appContext = context.applicationContext
        // A path that is not an existing file is recorded as no icon.
        val safeIconFile = iconFile?.takeIf { it.isFile }
        val now = System.currentTimeMillis()
        synchronized(lock) {
            // A loaded index is updated immediately so reads see the result before the flush;
            // otherwise only the pending record keeps it.
            index?.entries?.set(packageName, toEntry(safeIconFile, now))
            pendingIconRecords[packageName] = PendingAppIconRecord(iconFile = safeIconFile, lastChecked = now)
            // While a flush job is still active, new results only join the pending map that job
            // will merge.
            if (iconFlushJob?.isActive != true) {
                iconFlushJob = scope.launch {
                    delay(APP_ICON_BATCH_FLUSH_DELAY_MS)
                    flushPendingIconRecords(appContext)
                }
            }
        }
    }

    fun clearPackage(context: Context, packageName: String) {
        clearPackages(context, listOf(packageName))
    }

    fun clearPackages(context: Context, packageNames: Collection<String>) {
        // Blank names are dropped and duplicates collapsed; an empty set does nothing.
        val names = packageNames.filter { it.isNotBlank() }.toSet()
        if (names.isEmpty()) return
        val appContext = context.applicationContext
        synchronized(lock) {
            names.forEach { packageName ->
                pendingIconRecords.remove(packageName)
                index?.entries?.remove(packageName)
            }
        }
        // Removal is repeated after loading, because the index may have been null above, and a
        // later load would bring the entries back from disk.
        scope.launch {
            val loaded = loadIndex(appContext)
            synchronized(lock) {
                names.forEach { loaded.entries.remove(it) }
            }
            schedulePersist(appContext)
        }
    }

    fun clearAll(context: Context) {
        val appContext = context.applicationContext
        synchronized(lock) {
            // With the index null, a persist job already past its delay finds no snapshot and
            // skips writing.
            index = null
            loadJob?.cancel()
            loadJob = null
            persistJob?.cancel()
            persistJob = null
            iconFlushJob?.cancel()
            iconFlushJob = null
            pendingIconRecords.clear()
        }
        scope.launch {
            appContext.mediaStorageDirectories().forEach { root ->
                File(File(root, NEW_APP_ASSET_ROOT), APP_ASSET_INDEX_FILE).delete()
            }
        }
    }

    private fun getEntry(context: Context, packageName: String, allowSynchronousIndex: Boolean): AppAssetIndexEntry? {
        synchronized(lock) {
            index?.let { return it.entries[packageName] }
        }
        // A synchronous load reads and parses the file on the calling thread, which blocks until
        // it finishes.
        if (allowSynchronousIndex) {
            return loadIndex(context.applicationContext).let { loaded ->
                synchronized(lock) { loaded.entries[packageName] }
            }
        }
        scheduleLoad(context.applicationContext)
        return null
    }

    private fun scheduleLoad(appContext: Context) {
        synchronized(lock) {
            // At most one background load runs at a time, and none runs once the index exists.
            if (index != null || loadJob?.isActive == true) return
            loadJob = scope.launch { loadIndex(appContext) }
        }
    }

    private fun loadIndex(appContext: Context): AppAssetIndex {
        synchronized(lock) {
            index?.let { return it }
        }
        // The file is read outside the lock so other callers are not blocked while it is parsed.
        val loaded = readIndexFromDisk(appContext)
        synchronized(lock) {
            // If another thread installed an index during the read, that index wins and this one
            // is discarded, so all callers share one map.
            index?.let { return it }
            index = loaded
            return loaded
        }
    }

    private fun flushPendingIconRecords(appContext: Context) {
        // Loading first gives the pending records a map to merge into even if no read has
        // triggered a load.
        val loaded = loadIndex(appContext)
        synchronized(lock) {
            if (pendingIconRecords.isEmpty()) return
            pendingIconRecords.forEach { (packageName, record) ->
                loaded.entries[packageName] = toEntry(record.iconFile, record.lastChecked)
            }
            pendingIconRecords.clear()
        }
        schedulePersist(appContext)
    }

    private fun schedulePersist(appContext: Context) {
        synchronized(lock) {
            persistJob?.cancel()
            persistJob = scope.launch {
                delay(APP_ASSET_INDEX_PERSIST_DELAY_MS)
                // Copies the map under the lock so the JSON write never sees concurrent changes.
                val snapshot = synchronized(lock) { index?.entries?.toMap() } ?: return@launch
                writeIndexToDisk(appContext, snapshot)
            }
        }
    }

    private fun toEntry(iconFile: File?, lastChecked: Long): AppAssetIndexEntry =
        AppAssetIndexEntry(
            iconPath = iconFile?.absolutePath,
            hasIcon = iconFile != null,
            lastChecked = lastChecked,
        )

    private fun readIndexFromDisk(appContext: Context): AppAssetIndex {
        // A missing file, unparsable JSON or a different version all yield an empty index rather
        // than an error.
        val file = resolveExistingIndexFile(appContext) ?: return AppAssetIndex(entries = linkedMapOf())
        val root = runCatching { JSONObject(file.readText()) }.getOrElse { failure ->
            Log.w(APP_ASSET_INDEX_TAG, "Invalid app asset index ${file.absolutePath}", failure)
            return AppAssetIndex(entries = linkedMapOf())
        }
        if (root.optInt("version", 0) != APP_ASSET_INDEX_VERSION) {
            Log.i(APP_ASSET_INDEX_TAG, "Discarding app asset index with incompatible version at ${file.absolutePath}")
            return AppAssetIndex(entries = linkedMapOf())
        }
        val entriesJson = root.optJSONObject("entries") ?: JSONObject()
        val entries = linkedMapOf<String, AppAssetIndexEntry>()
        val packageNames = entriesJson.keys()
        while (packageNames.hasNext()) {
            val packageName = packageNames.next()
            val entryJson = entriesJson.optJSONObject(packageName) ?: continue
            // Missing fields default to no path, no icon and time zero; a blank path becomes null.
            entries[packageName] = AppAssetIndexEntry(
                iconPath = entryJson.optString("iconPath", "").ifBlank { null },
                hasIcon = entryJson.optBoolean("hasIcon", false),
                lastChecked = entryJson.optLong("lastChecked", 0L),
            )
        }
        return AppAssetIndex(entries = entries)
    }

    private fun writeIndexToDisk(appContext: Context, entries: Map<String, AppAssetIndexEntry>) {
        val file = resolveIndexFile(appContext)
        file.parentFile?.mkdirs()
        val entriesJson = JSONObject()
        entries.forEach { (packageName, entry) ->
            entriesJson.put(packageName, JSONObject().apply {
                put("hasIcon", entry.hasIcon)
                // The iconPath key is omitted for a null or blank path, and the read side turns a
                // missing key back into null.
                if (!entry.iconPath.isNullOrBlank()) put("iconPath", entry.iconPath)
                put("lastChecked", entry.lastChecked)
            })
        }
        val root = JSONObject().apply {
            put("version", APP_ASSET_INDEX_VERSION)
            put("entries", entriesJson)
        }
        // The JSON goes to a sibling temp file that is renamed over the target, so a failed write
        // leaves the old index intact. If the rename fails, the temp file is copied over the
        // target and then deleted.
        val tempFile = File(file.parentFile, "${file.name}.tmp")
        runCatching {
            tempFile.writeText(root.toString())
            if (!tempFile.renameTo(file)) {
                tempFile.copyTo(file, overwrite = true)
                tempFile.delete()
            }
        }.onFailure { failure ->
            Log.w(APP_ASSET_INDEX_TAG, "Unable to persist app asset index ${file.absolutePath}", failure)
        }
    }

    /**
     * Writes go to the first preferred root, else the first media root, else the cache. Reads take
     * the first existing file among all media roots, then the cache.
     */
    private fun resolveIndexFile(appContext: Context): File {
        val rootDir = appContext.preferredMediaStorageDirectories().firstOrNull()
            ?: appContext.mediaStorageDirectories().firstOrNull()
            ?: appContext.cacheDir
        return File(File(rootDir, NEW_APP_ASSET_ROOT), APP_ASSET_INDEX_FILE)
    }

    private fun resolveExistingIndexFile(appContext: Context): File? =
        (appContext.mediaStorageDirectories() + appContext.cacheDir)
            .map { root -> File(File(root, NEW_APP_ASSET_ROOT), APP_ASSET_INDEX_FILE) }
            .firstOrNull { it.isFile }
}
