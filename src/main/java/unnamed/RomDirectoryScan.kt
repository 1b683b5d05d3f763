/*
 * Rebuilds the ROM lists of local-source launcher tabs by scanning each configured directory,
 * either a file-scheme path or a SAF tree document, and reuses the indexer's per-directory cache
 * entry when the directory's last-modified stamp matches or is unknown. invoke first decides
 * whether to invalidate that shared cache, then turns each directory URI into a DirectoryOutcome
 * of ROMs plus a status, falling back to cached data on failures where allowed. After all tabs, a
 * full scan with all storage reachable prunes cache keys for directories no longer configured.
 * Finally the cache is saved, unless it ended up empty despite found ROMs, in which case the
 * earlier snapshot is restored.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.Locale

/**
 * A null tabFilter means every tab is scanned and also allows cache pruning; the listener receives
 * each scanned local tab with its ROM count.
 */
class RomDirectoryScan(
    private val indexer: RomIndexer,
    private val tabs: List<LauncherTabConfig>,
    private val tabVersion: Int,
    private val cacheEnabled: Boolean,
    private val forceRescan: Boolean,
    private val tabFilter: Set<String>?,
    private val listener: ((LauncherTabConfig, Int) -> Unit)?,
) {
    /**
     * Returns ROMs per tab ID sorted by name, the normalized URIs of every scanned directory, and
     * a status per directory URI string.
     */
    suspend fun invoke(): RomIndexResult {
        // Must run before indexer.cache and the last-run fields below are read.
        indexer.ensureCacheLoaded()

        val selectedTabs = tabs.filter { tabFilter == null || tabFilter.contains(it.id) }
        val cache = indexer.cache
        val lastVersion = indexer.lastTabVersion
        // A first run, where lastVersion is null, never counts as a change; last 2 and now 3 gives
        // true.
        val versionChanged = lastVersion != null && lastVersion != tabVersion
        val lastCacheEnabled = indexer.lastCacheEnabled
        val cacheModeChanged = lastCacheEnabled != null && lastCacheEnabled != cacheEnabled
        // Incomplete entries matter only while caching is enabled.
        val hasIncompleteEntries = cacheEnabled && cache.values.any { !it.complete }
        val resetLegacy = tabVersion == 0 && indexer.hasLegacyCache()
        // Stored before any invalidation, so the next run compares against this run's settings.
        indexer.lastTabVersion = tabVersion
        indexer.lastCacheEnabled = cacheEnabled
        // A cache-mode switch alone keeps the cache; it invalidates only when some entry is still
        // incomplete.
        if (forceRescan || versionChanged || resetLegacy || (cacheModeChanged && hasIncompleteEntries)) {
            if (resetLegacy) {
                indexer.clearLegacyCache()
            }
            indexer.invalidateCache(resetLegacy)
        }

        // Snapshot used to restore the cache if the scan would leave it empty.
        val previousCache = cache.toMap()
        val latestRomFilesByTabId = mutableMapOf<String, List<RomFileHash>>()
        val latestStatusByDirUri = mutableMapOf<String, DirectoryStatus>()
        // Collects normalized URIs of every directory of every scanned tab; it decides which cache
        // keys survive pruning.
        val synced = mutableSetOf<String>()
        // Only its flag is used here, set when any directory reports TemporarilyUnavailable; that
        // flag later blocks pruning.
        val storageScan = ProgressTracker(0)

        selectedTabs.forEach { tab ->
            val filter = tab.filter as? Platform2 ?: return@forEach
            if (filter.sourceType != RomSourceType.Local) return@forEach

            // The directoryUris list wins; a lone directoryUri is the fallback; a tab with neither
            // is skipped.
            val uris = filter.directoryUris.ifEmpty { null }
                ?: filter.directoryUri?.let { listOf(it) }
                ?: emptyList()
            if (uris.isEmpty()) return@forEach

            val tabId = tab.id
            val platformId = filter.platformId
            // Lowercased once here so every directory of the tab matches against the same set.
            val extensions = filter.extensions.map { it.lowercase(Locale.getDefault()) }.toSet()
            val romFiles = mutableListOf<RomFileHash>()
            // LinkedHashMap keeps statuses in the order the URIs were configured.
            val directoryStatuses = LinkedHashMap<String, DirectoryStatus>()

            uris.forEach { uriString ->
                val directoryStart = SystemClock.elapsedRealtime()
                val dirUri =
                    runCatching { Uri.parse(uriString) }
                        .getOrElse {
                            Log.w("RomIndexer", "Skipping unparsable directoryUri=$uriString for tab=$tabId")
                            // This return leaves only the current URI; the tab's other directories
                            // are still scanned.
                            directoryStatuses[uriString] = RomIndexer.unavailable(uriString)
                            return@forEach
                        }
                // This timestamp replaces the outcome's own time when the final status is
                // recorded.
                val checkedAt = System.currentTimeMillis()
                val context = indexer.context
                val scanStart = SystemClock.elapsedRealtime()
                val rawUri = dirUri.toString()

                val cached = indexer.cache[rawUri]
                val isFile = dirUri.scheme == "file"

                // Each return@scan ends this directory with a finished DirectoryOutcome; the
                // block's last expression is the fresh-scan result.
                val outcome = run scan@{
                    val source = if (isFile) {
                        val path = dirUri.path
                        val file = if (path != null) File(path) else null
                        // A file source is used only for an existing, readable directory;
                        // otherwise the cache fallback, or an empty unavailable outcome.
                        if (file != null && file.isDirectory && file.canRead()) {
                            LocalDirectory(file)
                        } else {
                            Log.w(
                                "RomIndexer",
                                "File directory unavailable uri=$rawUri path=${file?.path}" +
                                    " isDirectory=${file?.isDirectory} canRead=${file?.canRead()}",
                            )
                            return@scan RomIndexer.cachedFallback(
                                cached, rawUri, tabId, platformId, filter, cacheEnabled, "file-unavailable",
                            ) ?: DirectoryOutcome(emptyList(), RomIndexer.unavailable(rawUri))
                        }
                    } else {
                        // Resolution errors become null and take the unresolved branch.
                        val document = runCatching { TreeDocument.resolve(context, dirUri) }.getOrNull()
                        if (document == null) {
                            Log.w("RomIndexer", "Unable to resolve SAF directory uri=$rawUri")
                            // The cached fallback is offered only when a persisted read grant
                            // exists for exactly this URI.
                            val persistedRead = context.contentResolver.persistedUriPermissions
                                .any { it.uri == dirUri && it.isReadPermission }
                            if (persistedRead) {
                                RomIndexer.cachedFallback(
                                    cached, rawUri, tabId, platformId, filter, cacheEnabled, "saf-unresolved",
                                )?.let { return@scan it }
                            }
                            return@scan DirectoryOutcome(emptyList(), RomIndexer.unavailable(rawUri))
                        }

                        val persistedRead = context.contentResolver.persistedUriPermissions
                            .any { it.uri == dirUri && it.isReadPermission }
                        val modified = RomIndexer.lastModifiedOf(document)
                        // Early SAF cache hit that avoids listing children: cached stamp 1000 and
                        // modified 1000 reuse, modified 0 or null also reuse, and forceRescan
                        // always rescans.
                        if (!forceRescan && cached != null &&
                            (modified == null || modified <= 0L || cached.lastModified == modified)
                        ) {
                            if (BuildConfig.DEBUG) {
                                Log.i(
                                    "RomIndexer",
                                    "Reusing cached SAF directory uri=$rawUri persistedRead=$persistedRead" +
                                        " lastModified=${modified ?: -1L}",
                                )
                            }
                            if (isLogTagEnabled("RomIndexStats")) {
                                val message = "cache-hit source=saf persistedRead=$persistedRead" +
                                    " roms=${cached.roms.size} files=${cached.fileCount}" +
                                    " lastModified=${modified ?: -1L}" +
                                    " elapsedMs=${SystemClock.elapsedRealtime() - scanStart} uri=$rawUri"
                                Log.i("RomIndexStats", message)
                                LogStore.info("RomIndexStats", message)
                            }
                            return@scan RomIndexer.fromCache(
                                cached, rawUri, tabId, platformId, filter, cacheEnabled, DirectoryScanState.Unchanged,
                            )
                        }

                        // Listing the children tells whether the provider really grants access.
                        val probe = runCatching { document.listFiles().size }.getOrElse { error ->
                            Log.w("RomIndexer", "Failed probing SAF directory uri=$rawUri", error)
                            -1
                        }
                        // Rejected only when the provider says it is not a directory and listing
                        // also failed; isDirectory false with a probe of 5 proceeds with a
                        // warning.
                        if (!document.isDirectory() && probe < 0) {
                            Log.w(
                                "RomIndexer",
                                "SAF directory rejected uri=$rawUri isDirectory=${document.isDirectory()}" +
                                    " canRead=${document.canRead()} persistedRead=$persistedRead" +
                                    " listFilesProbe=$probe",
                            )
                            val fallback = if (persistedRead) {
                                RomIndexer.cachedFallback(
                                    cached, rawUri, tabId, platformId, filter, cacheEnabled, "saf-rejected",
                                )
                            } else {
                                null
                            }
                            return@scan fallback ?: DirectoryOutcome(emptyList(), RomIndexer.unavailable(rawUri))
                        }
                        if (document.canRead() && document.isDirectory()) {
                            if (BuildConfig.DEBUG) {
                                Log.i(
                                    "RomIndexer",
                                    "Resolved SAF directory uri=$rawUri persistedRead=$persistedRead" +
                                        " listFilesProbe=$probe",
                                )
                            }
                        } else {
                            Log.w(
                                "RomIndexer",
                                "Proceeding with SAF directory despite provider flags uri=$rawUri" +
                                    " isDirectory=${document.isDirectory()} canRead=${document.canRead()}" +
                                    " persistedRead=$persistedRead listFilesProbe=$probe",
                            )
                        }
                        SafDirectory(document)
                    }

                    // The when has no else branch, so these two cases cover every source.
                    val sourceName = when (source) {
                        is LocalDirectory -> "file"
                        is SafDirectory -> "saf"
                    }
                    // A file lastModified of 0 is treated as unknown, which allows cache reuse
                    // below.
                    val lastModified = when (source) {
                        is LocalDirectory -> source.file.lastModified().takeIf { it > 0L }
                        is SafDirectory -> RomIndexer.lastModifiedOf(source.document)
                    }
                    // For file sources this is the only cache check; for SAF it repeats the
                    // earlier one with a freshly read stamp.
                    if (!forceRescan && cached != null &&
                        (lastModified == null || lastModified <= 0L || cached.lastModified == lastModified)
                    ) {
                        if (isLogTagEnabled("RomIndexStats")) {
                            val message = "cache-hit source=$sourceName roms=${cached.roms.size}" +
                                " files=${cached.fileCount} lastModified=${lastModified ?: -1L}" +
                                " elapsedMs=${SystemClock.elapsedRealtime() - scanStart} uri=$rawUri"
                            Log.i("RomIndexStats", message)
                            LogStore.info("RomIndexStats", message)
                        }
                        return@scan RomIndexer.fromCache(
                            cached, rawUri, tabId, platformId, filter, cacheEnabled, DirectoryScanState.Unchanged,
                        )
                    }

                    // Any exception from either scanner is captured here and handled as a scan
                    // failure.
                    val scanResult = runCatching {
                        when (source) {
                            is LocalDirectory ->
                                indexer.scanFileDirectory(source.file, dirUri, platformId, extensions, "", 0, tabVersion)
                            is SafDirectory ->
                                indexer.scanSafDirectory(source.document, dirUri, platformId, extensions, "", 0, tabVersion)
                        }
                    }
                    val error = scanResult.exceptionOrNull()
                    if (error != null) {
                        Log.w("RomIndexer", "Failed scanning directory $rawUri", error)
                        // A failed scan prefers cached data; without it the directory yields no
                        // ROMs and an unavailable status.
                        return@scan RomIndexer.cachedFallback(
                            cached, rawUri, tabId, platformId, filter, cacheEnabled, "scan-failed",
                        ) ?: DirectoryOutcome(emptyList(), RomIndexer.unavailable(rawUri))
                    }
                    val listing = scanResult.getOrThrow()
                    val scannedRoms = listing.roms
                    val fileCount = listing.fileCount

                    // An empty scan of a previously populated directory is treated as a transient failure.
                    if (cached != null && cached.fileCount > 0 && fileCount == 0) {
                        Log.w(
                            "RomIndexer",
                            "Directory scan returned zero files after previous populated cache uri=$rawUri" +
                                " cachedFiles=${cached.fileCount} cachedRoms=${cached.roms.size}",
                        )
                        RomIndexer.cachedFallback(
                            cached, rawUri, tabId, platformId, filter, cacheEnabled, "zero-file-scan",
                        )?.let { return@scan it }
                    }
                    if (BuildConfig.DEBUG) {
                        Log.i(
                            "RomIndexer",
                            "Collected ${scannedRoms.size} matching ROM entries across $fileCount files" +
                                " for uri=$rawUri extensions=${extensions.joinToString()}",
                        )
                    }
                    if (isLogTagEnabled("RomIndexStats")) {
                        val message = "scan source=$sourceName roms=${scannedRoms.size} files=$fileCount" +
                            " extensions=${extensions.size} depth=$tabVersion" +
                            " elapsedMs=${SystemClock.elapsedRealtime() - scanStart} uri=$rawUri"
                        Log.i("RomIndexStats", message)
                        LogStore.info("RomIndexStats", message)
                    }

                    // Prefers the directory stamp, then the newest ROM modifiedAt, then the old
                    // entry, then now; a null stamp with ROMs at 500 and 800 gives 800.
                    val entryModified = lastModified?.takeIf { it > 0L }
                        ?: scannedRoms.maxOfOrNull { it.modifiedAt }
                        ?: cached?.lastModified
                        ?: System.currentTimeMillis()
                    // Stored as complete, so this entry no longer counts toward
                    // hasIncompleteEntries on later runs.
                    val entry = DirectoryCacheEntry(entryModified, scannedRoms, listing.fileCount, true)
                    indexer.cache[rawUri] = entry
                    indexer.cacheDirty = true
                    // The reported romCount is the visible count after filtering, not the raw
                    // scanned count.
                    val roms = RomIndexer.visibleEntries(entry, platformId, cacheEnabled)
                        .map { RomIndexer.toRom(it, tabId, platformId, filter) }
                    DirectoryOutcome(
                        roms,
                        DirectoryStatus(rawUri, System.currentTimeMillis(), DirectoryScanState.Updated, roms.size, fileCount),
                    )
                }

                val status = outcome.status
                val state = status.state
                // Keyed by the configured string rather than status.uri, with checkedAt as the
                // check time.
                directoryStatuses[uriString] =
                    DirectoryStatus(status.uri, checkedAt, state, status.romCount, status.fileCount)
                romFiles.addAll(outcome.roms)
                if (BuildConfig.DEBUG) {
                    Log.i(
                        "RomIndexer",
                        "Directory scan tab=$tabId platform=$platformId uri=$uriString" +
                            " result=$state roms=${outcome.roms.size}",
                    )
                }
                if (isLogTagEnabled("RomIndexStats")) {
                    val message = "directory tab=$tabId platform=$platformId result=$state" +
                        " roms=${outcome.roms.size} files=${status.fileCount}" +
                        " elapsedMs=${SystemClock.elapsedRealtime() - directoryStart} uri=$uriString"
                    Log.i("RomIndexStats", message)
                    LogStore.info("RomIndexStats", message)
                }
            }

            // Added for every configured URI, including ones that failed, so their cache entries
            // are not pruned.
            synced.addAll(uris.map { indexer.normalizeUri(it) })
            latestRomFilesByTabId[tabId] = romFiles.sortedWith(compareBy { it.name })
            latestStatusByDirUri.putAll(directoryStatuses)
            // One temporarily unavailable directory in any tab is enough to skip pruning for the
            // whole run.
            if (directoryStatuses.values.any { it.state == DirectoryScanState.TemporarilyUnavailable }) {
                storageScan.flag = true
            }
            if (BuildConfig.DEBUG) {
                val statusText = directoryStatuses.values.joinToString { "${it.uri}:${it.state}" }
                Log.i(
                    "RomIndexer",
                    "Indexed tab=$tabId platform=$platformId directories=${uris.size}" +
                        " roms=${romFiles.size} statuses=$statusText",
                )
            }
            // Called once per scanned local tab after all of its directories are done.
            listener?.invoke(tab, romFiles.size)
        }

        // Only a full scan with all storage reachable may drop cache entries for unlisted directories.
        if (tabFilter == null && !storageScan.flag) {
            // With no local directory seen at all, nothing is pruned.
            if (synced.isNotEmpty()) {
                // Keys are removed through the iterator so the cache map is changed in place while
                // it is walked.
                val keys = indexer.cache.keys.iterator()
                var removed = false
                while (keys.hasNext()) {
                    if (!synced.contains(keys.next())) {
                        keys.remove()
                        removed = true
                    }
                }
                if (removed) {
                    indexer.cacheDirty = true
                }
            }
        } else if (tabFilter == null && storageScan.flag) {
            if (isLogTagEnabled("RomIndexStats")) {
                val message = "cache-prune-skipped reason=temporary-storage-unavailable scanned=${synced.size}" +
                    " cacheEntries=${indexer.cache.size}"
                Log.i("RomIndexStats", message)
                LogStore.info("RomIndexStats", message)
            }
        }

        val totalRoms = latestRomFilesByTabId.values.sumOf { it.size }
        val updatedDirectories = latestStatusByDirUri.values.count { it.state == DirectoryScanState.Updated }
        // With 40 ROMs found, 2 updated directories and an empty cache, the snapshot is restored,
        // cacheDirty is cleared and nothing is saved.
        if (totalRoms > 0 && updatedDirectories > 0 && indexer.cache.isEmpty()) {
            val message = "unsafe-empty-cache-after-success tabs=${selectedTabs.size}" +
                " scoped=${tabFilter?.size ?: 0} localTabs=${latestRomFilesByTabId.size}" +
                " scanned=${synced.size} roms=$totalRoms updated=$updatedDirectories" +
                " previous=${previousCache.size}"
            // Written to LogStore at warning level whether or not the stats tag is enabled.
            LogStore.write("W", "RomIndexStats", message, null)
            if (isLogTagEnabled("RomIndexStats")) {
                Log.i("RomIndexStats", message)
                LogStore.info("RomIndexStats", message)
            }
            indexer.cache.clear()
            indexer.cache.putAll(previousCache)
            indexer.cacheDirty = false
            return RomIndexResult(latestRomFilesByTabId, synced, latestStatusByDirUri)
        }

        // Reached on every other path, including when no entry changed.
        indexer.saveCache()
        return RomIndexResult(latestRomFilesByTabId, synced, latestStatusByDirUri)
    }
}
