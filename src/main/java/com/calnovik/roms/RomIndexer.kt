/*
 * Indexes the ROM files of platform tabs and keeps the results in memory and in a JSON cache file.
 * refreshTabs runs under a mutex on the IO dispatcher: it loads the cache map once, resolves each
 * tab's directories through indexDirectory (cache hit or breadth-first scan), builds RomItems
 * enriched with ES-DE data and stored preferences, then saves the cache and publishes both flows.
 * The in-memory cache map is shared across refreshes and changed in place. A collector started at
 * construction reapplies scraper metadata to every indexed item whenever the ROM preferences
 * change.
 */
package com.calnovik.roms

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists the ROM files of every platform tab's directories (local paths or SAF trees) and keeps
 * them per tab in [roms]. Each directory's listing is cached on disk and reused while the
 * directory's modification time is unchanged, unless a full scan is forced.
 */
@Singleton
class RomIndexer @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Tab id to that tab's ROMs, de-duplicated by id and sorted by lower-cased display name.
     */
    private val _roms = MutableStateFlow<Map<String, List<RomItem>>>(emptyMap())
    val roms: StateFlow<Map<String, List<RomItem>>> = _roms.asStateFlow()

    /**
     * Keyed by directory URI string. Directories not visited in a refresh keep their earlier
     * status.
     */
    private val _directoryStatuses = MutableStateFlow<Map<String, RomDirectoryCacheStatus>>(emptyMap())
    val directoryStatuses: StateFlow<Map<String, RomDirectoryCacheStatus>> = _directoryStatuses.asStateFlow()

    /**
     * Serialises refreshes, so the shared cache map and the copy-then-publish of both flows never
     * interleave between two refreshTabs calls.
     */
    private val refreshMutex = Mutex()
    /**
     * The SupervisorJob means a failing child does not cancel the scope; only the preferences
     * collector below runs in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private val cacheFile = File(context.filesDir, CACHE_FILE_NAME)
    /**
     * Null until the first loadCache, then the same map for the object's lifetime; indexDirectory
     * adds entries to it directly.
     */
    private var cache: MutableMap<String, DirectoryCacheEntry>? = null

    /**
     * distinctUntilChanged limits work to real preference changes. Each item is looked up by
     * rom.id, and items with no entry have all four metadata fields cleared.
     */
    init {
        // Scraped metadata lives in the ROM preferences; indexed items follow every change to it.
        scope.launch {
            settingsRepository.settings
                .map { it.romPreferences }
                .distinctUntilChanged()
                .collect { preferences ->
                    _roms.update { current ->
                        current.mapValues { (_, items) ->
                            items.map { rom -> rom.withPreferences(preferences[rom.id]) }
                        }
                    }
                }
        }
    }

    /**
     * Indexes the platform tabs among [tabs]; tabs not listed keep their last result, platform
     * tabs without directories get an empty list.
     */
    suspend fun refreshTabs(tabs: List<LauncherTabConfig>, forceFullScan: Boolean = false) {
        refreshMutex.withLock {
            withContext(ioDispatcher) {
                val settings = settingsRepository.settings.first()
                val entries = loadCache()
                // Starting from the published maps keeps results for tabs that are not in this
                // call.
                val romsByTab = _roms.value.toMutableMap()
                val statuses = _directoryStatuses.value.toMutableMap()
                // Only platform tabs are indexed; other tabs leave roms untouched.
                val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }
                platformTabs.forEach { tab ->
                    val filter = tab.filter as LauncherTabFilter.Platform
                    // The list form wins, and the single directoryUri is used only when the list
                    // is empty. Blank entries are dropped, and duplicates are scanned once.
                    val directories = filter.directoryUris.ifEmpty { listOfNotNull(filter.directoryUri) }
                        .filter { it.isNotBlank() }
                        .distinct()
                    // Normalised so " .ZIP" becomes "zip". An empty set lets scan accept any
                    // extension.
                    val extensions = filter.extensions
                        .map { it.trim().lowercase(Locale.ROOT).removePrefix(".") }
                        .filter { it.isNotEmpty() }
                        .toSet()
                    // Failure to read ES-DE data gives an empty map, so indexing still proceeds
                    // without it.
                    val esDeMetadata = runCatching {
                        RomAssetIndexStore.resolveEsDeMetadataMapForTab(context, tab.id)
                    }.getOrDefault(emptyMap())
                    val items = mutableListOf<RomItem>()
                    // Scan depth is clamped to 1..MAX_SCAN_DEPTH, so 0 becomes 1 and 50 becomes
                    // 20.
                    directories.forEach { directory ->
                        val outcome = indexDirectory(
                            directory = directory,
                            extensions = extensions,
                            maxDepth = settings.romScanDepth.coerceIn(1, MAX_SCAN_DEPTH),
                            forceFullScan = forceFullScan,
                            entries = entries,
                        )
                        // When two tabs share a directory, the later tab's outcome is the one
                        // stored.
                        statuses[directory] = outcome.status
                        outcome.files.forEach { file ->
                            val rom = file.toRomItem(tab, filter, directory, esDeMetadata)
                            items += rom.withPreferences(settings.romPreferences[rom.id])
                        }
                    }
                    // The first item wins per ROM URI, so a file reached through two directories
                    // appears once. The logged count is taken before this de-duplication.
                    romsByTab[tab.id] = items
                        .distinctBy { it.id }
                        .sortedBy { it.displayName.lowercase(Locale.ROOT) }
                    Log.i(TAG, "Indexed tab=${tab.id} platform=${filter.platformId} directories=${directories.size} roms=${items.size}")
                }
                // Written once per refresh, after all tabs, including cache entries for
                // directories not visited this time.
                saveCache(entries)
                _roms.value = romsByTab
                _directoryStatuses.value = statuses
            }
        }
    }

    /**
     * Returns the directory's files and status. The cached listing is reused only without a forced
     * scan, when depth and extensions match and a nonzero modification time equals the stored one.
     */
    private fun indexDirectory(
        directory: String,
        extensions: Set<String>,
        maxDepth: Int,
        forceFullScan: Boolean,
        entries: MutableMap<String, DirectoryCacheEntry>,
    ): DirectoryOutcome {
        val now = System.currentTimeMillis()
        val cached = entries[directory]
        // An unparseable URI string is reported as Missing.
        val uri = runCatching { Uri.parse(directory) }.getOrNull()
            ?: return DirectoryOutcome(emptyList(), RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Missing))
        val root = resolveRoot(uri)
        // A missing root or a root that is not a directory gives Missing and leaves any cache
        // entry in place.
        if (root == null || !root.isDirectory) {
            Log.w(TAG, "ROM directory unavailable uri=$directory")
            return DirectoryOutcome(emptyList(), RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Missing))
        }
        // Only the root's own modification time is compared. A value of 0 means unknown and always
        // forces a rescan.
        val modified = root.lastModified()
        if (!forceFullScan &&
            cached != null &&
            cached.maxDepth == maxDepth &&
            cached.extensions == extensions &&
            modified > 0L &&
            cached.lastModified == modified
        ) {
            return DirectoryOutcome(
                cached.files,
                RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Unchanged, cached.files.size),
            )
        }
        // A failed scan is logged, and the stored listing is reused if there is one, with the
        // status reported as Unchanged.
        val files = runCatching { scan(root, extensions, maxDepth) }
            .onFailure { Log.w(TAG, "Failed scanning ROM directory uri=$directory", it) }
            .getOrNull()
        if (files == null) {
            return if (cached != null) {
                DirectoryOutcome(cached.files, RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Unchanged, cached.files.size))
            } else {
                DirectoryOutcome(emptyList(), RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Missing))
            }
        }
        // The cache entry is replaced only after a successful scan, stamped with the modification
        // time read before scanning.
        entries[directory] = DirectoryCacheEntry(modified, maxDepth, extensions, files)
        return DirectoryOutcome(files, RomDirectoryCacheStatus(now, RomDirectoryCacheStatus.ScanResult.Updated, files.size))
    }

    /**
     * A file URI becomes a DocumentFile over its path; anything else is treated as a SAF tree URI.
     * A thrown error gives null, which indexDirectory reports as Missing.
     */
    private fun resolveRoot(uri: Uri): DocumentFile? = runCatching {
        if (uri.scheme == "file") {
            uri.path?.let { DocumentFile.fromFile(File(it)) }
        } else {
            DocumentFile.fromTreeUri(context, uri)
        }
    }.getOrNull()

    /**
     * Walks the tree breadth-first down to [maxDepth] folder levels; the root is level 1.
     */
    private fun scan(root: DocumentFile, extensions: Set<String>, maxDepth: Int): List<IndexedFile> {
        // Each queue entry pairs a folder with its names from the root. A maxDepth of 1 lists the
        // root only, and 2 adds its direct subfolders.
        val result = mutableListOf<IndexedFile>()
        val pending = ArrayDeque<Pair<DocumentFile, List<String>>>()
        pending.addLast(root to emptyList())
        while (pending.isNotEmpty()) {
            val (directory, segments) = pending.removeFirst()
            directory.listFiles().forEach { child ->
                val name = child.name ?: return@forEach
                // Names starting with a dot are skipped, for both files and folders.
                if (name.startsWith(".")) return@forEach
                if (child.isDirectory) {
                    // At the root, segments is empty, so a subfolder is queued only when 1 <
                    // maxDepth.
                    if (segments.size + 1 < maxDepth) pending.addLast(child to segments + name)
                } else if (child.isFile) {
                    // Files without a dot, or ending in one, have an empty extension and are never
                    // indexed, even when any extension is allowed.
                    val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
                    if (extension.isNotEmpty() && (extensions.isEmpty() || extension in extensions)) {
                        result += IndexedFile(
                            uri = child.uri.toString(),
                            name = name,
                            relativePath = segments.joinToString("/"),
                            sizeBytes = child.length(),
                            lastModified = child.lastModified(),
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * The ROM URI string serves as the id, the key into ES-DE metadata and the key into stored
     * preferences.
     */
    private fun IndexedFile.toRomItem(
        tab: LauncherTabConfig,
        filter: LauncherTabFilter.Platform,
        directory: String,
        esDeMetadata: Map<String, RomEsDeMetadata>,
    ): RomItem {
        val romUri = Uri.parse(uri)
        // "Game (Disc 2).chd" gives "Game (Disc 2)" here and disc number 2 from
        // DISC_NUMBER_PATTERN; a name without a dot is kept whole.
        val baseName = name.substringBeforeLast('.', name)
        val id = romUri.toString()
        return RomItem(
            id = id,
            tabId = tab.id,
            platformId = filter.platformId,
            displayName = baseName,
            baseName = baseName,
            assetRelativePath = relativePath,
            assetBaseName = baseName,
            originalName = name,
            romUri = romUri,
            directoryUri = Uri.parse(directory),
            sizeBytes = sizeBytes,
            lastModified = lastModified,
            quickHash = null,
            emulatorName = filter.emulatorName,
            commandLabel = filter.commandLabel,
            command = filter.command,
            routeType = filter.routeType,
            discNumber = DISC_NUMBER_PATTERN.find(name)?.groupValues?.get(1)?.toIntOrNull(),
            packages = filter.packages,
            esDeMetadata = esDeMetadata[id],
        )
    }

    /**
     * Overwrites all four scraper metadata fields; null preferences clear them.
     */
    private fun RomItem.withPreferences(preferences: RomPreferences?): RomItem = copy(
        igdbMetadata = preferences?.igdbMetadata,
        screenScraperMetadata = preferences?.screenScraperMetadata,
        theGamesDbMetadata = preferences?.theGamesDbMetadata,
        steamGridDbMetadata = preferences?.steamGridDbMetadata,
    )

    /**
     * Reads the file only on the first call. A missing file, a version mismatch or bad JSON leaves
     * an empty map, which is still kept so the file is not read again. File entries with a blank
     * uri or name are dropped.
     */
    private fun loadCache(): MutableMap<String, DirectoryCacheEntry> {
        cache?.let { return it }
        val loaded = mutableMapOf<String, DirectoryCacheEntry>()
        runCatching {
            if (!cacheFile.isFile) return@runCatching
            val root = JSONObject(cacheFile.readText())
            if (root.optInt("version") != CACHE_VERSION) return@runCatching
            val directories = root.optJSONObject("directories") ?: return@runCatching
            directories.keys().forEach { key ->
                val entry = directories.optJSONObject(key) ?: return@forEach
                val filesJson = entry.optJSONArray("files") ?: JSONArray()
                val extensionsJson = entry.optJSONArray("extensions") ?: JSONArray()
                loaded[key] = DirectoryCacheEntry(
                    lastModified = entry.optLong("lastModified"),
                    maxDepth = entry.optInt("maxDepth"),
                    extensions = (0 until extensionsJson.length()).map { extensionsJson.optString(it) }.toSet(),
                    files = (0 until filesJson.length()).mapNotNull { index ->
                        val file = filesJson.optJSONObject(index) ?: return@mapNotNull null
                        IndexedFile(
                            uri = file.optString("uri"),
                            name = file.optString("name"),
                            relativePath = file.optString("relativePath"),
                            sizeBytes = file.optLong("sizeBytes"),
                            lastModified = file.optLong("lastModified"),
                        ).takeIf { it.uri.isNotBlank() && it.name.isNotBlank() }
                    },
                )
            }
        }.onFailure { Log.w(TAG, "Discarding unreadable ROM index cache", it) }
        cache = loaded
        return loaded
    }

    /**
     * Writes to a temporary file first, then renames it over the cache. If rename fails, it copies
     * and deletes the temporary file instead. Write errors are only logged, and the in-memory map
     * stays current.
     */
    private fun saveCache(entries: Map<String, DirectoryCacheEntry>) {
        runCatching {
            val directories = JSONObject()
            entries.forEach { (key, entry) ->
                directories.put(
                    key,
                    JSONObject()
                        .put("lastModified", entry.lastModified)
                        .put("maxDepth", entry.maxDepth)
                        .put("extensions", JSONArray(entry.extensions.toList()))
                        .put(
                            "files",
                            JSONArray().apply {
                                entry.files.forEach { file ->
                                    put(
                                        JSONObject()
                                            .put("uri", file.uri)
                                            .put("name", file.name)
                                            .put("relativePath", file.relativePath)
                                            .put("sizeBytes", file.sizeBytes)
                                            .put("lastModified", file.lastModified),
                                    )
                                }
                            },
                        ),
                )
            }
            val temp = File(cacheFile.parentFile, "${cacheFile.name}.tmp")
            temp.writeText(JSONObject().put("version", CACHE_VERSION).put("directories", directories).toString())
            if (!temp.renameTo(cacheFile)) {
                temp.copyTo(cacheFile, overwrite = true)
                temp.delete()
            }
        }.onFailure { Log.w(TAG, "Unable to write ROM index cache", it) }
    }

    /**
     * The per-file record that goes into the cache; relativePath is "" for files in the root and
     * "a/b" for files two folders down.
     */
    private data class IndexedFile(
        val uri: String,
        val name: String,
        val relativePath: String,
        val sizeBytes: Long,
        val lastModified: Long,
    )

    /**
     * lastModified, maxDepth and extensions together decide whether files may be reused.
     */
    private data class DirectoryCacheEntry(
        val lastModified: Long,
        val maxDepth: Int,
        val extensions: Set<String>,
        val files: List<IndexedFile>,
    )

    /**
     * The files to turn into RomItems, plus the status stored under the directory.
     */
    private data class DirectoryOutcome(
        val files: List<IndexedFile>,
        val status: RomDirectoryCacheStatus,
    )

    private companion object {
        const val TAG = "RomIndexer"
        const val CACHE_FILE_NAME = "rom_index_cache.json"
        const val CACHE_VERSION = 1
        /**
         * Upper bound for the romScanDepth setting.
         */
        const val MAX_SCAN_DEPTH = 20
        /**
         * Matches "(Disc 1)", "(disk2)" or "(CD 3)" in any case. The first match gives the number,
         * and RomItem's discNumber stays null without one.
         */
        val DISC_NUMBER_PATTERN = Regex("""\((?:disc|disk|cd)\s*(\d+)""", RegexOption.IGNORE_CASE)
    }
}
