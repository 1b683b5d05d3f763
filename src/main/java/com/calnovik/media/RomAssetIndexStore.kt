/*
 * Keeps, for each tab, a map from ROM id to icon and detail asset paths, plus optional ES-DE data,
 * and stores it as one JSON file per tab. Reads check this process's session overrides first and
 * the loaded index second. When the index is not loaded, the read schedules a background load and
 * returns null, or with forceLoad it loads inline. File-existence checks are cached per ROM, keyed
 * by the paths that produced them. Writes update an override and the caches at once, then merge
 * into the index on an IO coroutine and schedule a persist. Icon results reach the index through a
 * per-tab pending queue.
 */
package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomEsDeMetadata
import com.calnovik.roms.RomItem
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private const val ROM_ASSET_INDEX_FILE = "rom_asset_index.json"
private const val ROM_ASSET_INDEX_TAG = "RomAssetIndex"
/**
 * Written as "version" in every saved index; reads accept versions 1, 2 and 3 and treat any other
 * value, including a missing one read as 0, as an empty index.
 */
private const val ROM_ASSET_INDEX_VERSION = 3
private const val ROM_ICON_BATCH_FLUSH_DELAY_MS = 120L

// Numbered asset file name, e.g. "hero_2.png"; group 1 is the number.
internal val INDEXED_ASSET_FILE_REGEX = Regex("_(\\d+)\\.[^.]+$", RegexOption.IGNORE_CASE)

object RomAssetIndexStore {
    // Input to the ES-DE replace path; normalize trims paths, drops blanks, dedupes and sorts
    // lists by file name, and replaces a checkedAt of 0 or less with the current time. The default
    // checkedAt is taken when the object is built.
    data class RomEsDeOverride(
        val iconPath: String? = null,
        val titlePath: String? = null,
        val heroPaths: List<String> = emptyList(),
        val slidePaths: List<String> = emptyList(),
        val portraitPath: String? = null,
        val metadata: RomEsDeMetadata? = null,
        val checkedAt: Long = System.currentTimeMillis(),
    )

    // Records which record supplies a ROM's detail paths; fromEsDe true turns off the write-back
    // of pruned paths in resolveDetailAssets.
    private data class DetailSource(
        val titlePath: String?,
        val heroPaths: List<String>,
        val slidePaths: List<String>,
        val portraitPath: String?,
        val checkedAt: Long,
        val fromEsDe: Boolean,
    )

    // SupervisorJob keeps one failed background load, merge or write from cancelling the scope or
    // its other jobs; IO dispatcher because every job touches the filesystem.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Every read or write of the maps below, and of any RomAssetIndex.entries, in this object
    // happens inside synchronized on this monitor.
    internal val lock = Any()
    // A key's presence means the tab counts as loaded, even when its index is empty because the
    // file was missing, unreadable or failed to load.
    internal val indexByTab = linkedMapOf<String, RomAssetIndex>()
    // Entries written during this process; getEntry and peekEntryLocked return them before the
    // index entry. They stay after the background merge and are removed only by clearRom,
    // clearTab, clearAll or an ES-DE replace.
    private val sessionOverridesByTab = linkedMapOf<String, MutableMap<String, RomAssetIndexEntry>>()
    // Last icon resolution per ROM; reused only while the chosen icon path equals the stored
    // iconPath.
    private val resolvedIconsByTab = linkedMapOf<String, MutableMap<String, ResolvedRomIconEntry>>()
    // Last detail resolution per ROM; reused only while the stored RomDetailPathKey equals the
    // freshly built one.
    private val resolvedDetailsByTab = linkedMapOf<String, MutableMap<String, ResolvedRomDetailEntry>>()
    // Tabs whose index is being read from disk; added and removed together with the matching
    // latch.
    private val loadingTabs = linkedSetOf<String>()
    // One latch per in-flight load; it is counted down when the load finishes or fails, or by
    // clearTab and clearAll, and that releases every waiter.
    private val loadingTabLatches = linkedMapOf<String, CountDownLatch>()
    // At most one persist job per tab; schedulePersist cancels the previous job before storing the
    // new one.
    private val pendingWrites = linkedMapOf<String, Job>()
    // Icon results waiting to be merged into the index; a newer record for the same ROM replaces
    // the older one before the flush.
    internal val pendingIconRecordsByTab = linkedMapOf<String, MutableMap<String, PendingRomIconRecord>>()
    // Active flush job per tab; a job removes its own entry when it finds the queue empty.
    internal val pendingIconFlushJobs = linkedMapOf<String, Job>()

    // Drops the lastModified stamp and returns only the resolved file.
    fun resolveIconFile(context: Context, rom: RomItem, forceLoad: Boolean = false): File? {
        return resolveIcon(
            context = context,
            rom = rom,
            forceLoad = forceLoad,
        )?.file
    }

    fun resolveIcon(
        context: Context,
        rom: RomItem,
        forceLoad: Boolean = false,
    ): ResolvedRomIconFile? {
        return resolveIcon(
            context = context,
            tabId = rom.tabId,
            romId = rom.id,
            forceLoad = forceLoad,
        )
    }

    // Picks an icon path, preferring an active ES-DE icon over the index's own. It answers from
    // the resolved cache when the path matches, otherwise it checks the disk and caches the
    // outcome, hit or miss.
    fun resolveIcon(
        context: Context,
        tabId: String,
        romId: String,
        forceLoad: Boolean = false,
    ): ResolvedRomIconFile? {
        // A blank tab or ROM id never resolves and touches no cache.
        if (tabId.isBlank() || romId.isBlank()) return null
        val appContext = context.applicationContext
        // Null when no entry exists, or when the index is not loaded yet and forceLoad is false;
        // in that second case a background load has been scheduled.
        val entry = getEntry(
            context = appContext,
            tabId = tabId,
            romId = romId,
            forceLoad = forceLoad,
        ) ?: return null
        val esDe = activeEsDeOrNull(entry)
        val iconPath = when {
            esDe?.hasIcon == true && !esDe.iconPath.isNullOrBlank() -> esDe.iconPath
            entry.hasIcon && !entry.iconPath.isNullOrBlank() -> entry.iconPath
            else -> null
        }
        // No path at all: this overwrites any earlier cached file for the ROM, so a stale hit is
        // not served later.
        if (iconPath.isNullOrBlank()) {
            cacheResolvedIcon(tabId, romId, null, null, 0L)
            return null
        }

        // A cached miss, where resolvedFile is null, returns null without touching the disk again
        // until the chosen path changes.
        getCachedResolvedIcon(tabId, romId, iconPath)?.let { cached ->
            return cached.resolvedFile
                ?.let { ResolvedRomIconFile(it, cached.lastModified) }
        }

        val iconFile = File(iconPath)
        // Read before the existence check; File.lastModified returns 0 for a missing file.
        val iconLastModified = iconFile.lastModified()
        if (iconFile.isFile) {
            cacheResolvedIcon(tabId, romId, iconPath, iconFile, iconLastModified)
            return ResolvedRomIconFile(iconFile, iconLastModified)
        }

        // The ES-DE icon is missing on disk, so it falls back to the index's own icon when that is
        // set and differs. Example: ES-DE /es/a.png gone and index /m/a.png present gives
        // /m/a.png.
        if (esDe != null && iconPath == esDe.iconPath) {
            val fallbackIconPath = entry.iconPath
            if (entry.hasIcon && !fallbackIconPath.isNullOrBlank() && fallbackIconPath != iconPath) {
                val fallbackIconFile = File(fallbackIconPath)
                val fallbackIconLastModified = fallbackIconFile.lastModified()
                if (fallbackIconFile.isFile) {
                    cacheResolvedIcon(tabId, romId, fallbackIconPath, fallbackIconFile, fallbackIconLastModified)
                    return ResolvedRomIconFile(fallbackIconFile, fallbackIconLastModified)
                }
            }
        }

        // Caches the miss against the chosen path, so repeated calls skip the disk until the path
        // changes.
        cacheResolvedIcon(tabId, romId, iconPath, null, 0L)
        // Only without active ES-DE is the miss written back. The merged entry then has hasIcon
        // false and no iconPath, so the next call returns null from the empty-path branch above.
        if (esDe == null) {
            recordIconResult(
                context = appContext,
                tabId = tabId,
                romId = romId,
                iconFile = null,
            )
        }
        return null
    }

    fun resolveDetailAssets(
        context: Context,
        rom: RomItem,
        forceLoad: Boolean = false,
    ): RomIndexedDetailAssets? {
        return resolveDetailAssets(
            context = context,
            tabId = rom.tabId,
            romId = rom.id,
            forceLoad = forceLoad,
        )
    }

    // Chooses the detail source (ES-DE first, then the index entry) and returns the files that
    // still exist. When the index's own paths are used and some have vanished, the pruned lists
    // are written back.
    fun resolveDetailAssets(
        context: Context,
        tabId: String,
        romId: String,
        forceLoad: Boolean = false,
    ): RomIndexedDetailAssets? {
        if (tabId.isBlank() || romId.isBlank()) return null
        val appContext = context.applicationContext
        val entry = getEntry(
            context = appContext,
            tabId = tabId,
            romId = romId,
            forceLoad = forceLoad,
        ) ?: return null
        val esDe = activeEsDeOrNull(entry)
        // Once ES-DE has checked a ROM, it owns the detail assets even when it found
        // no art.
        val detailSource = when {
            // ES-DE counts as soon as it has a check time or any path, so an ES-DE check that
            // found no art still hides the index's own art.
            esDe != null && hasKnownDetailAssets(esDe) -> DetailSource(
                titlePath = esDe.titlePath,
                heroPaths = esDe.heroPaths,
                slidePaths = esDe.slidePaths,
                portraitPath = esDe.portraitPath,
                checkedAt = esDe.checkedAt,
                fromEsDe = true,
            )
            hasKnownDetailAssets(entry) -> DetailSource(
                titlePath = entry.titlePath,
                heroPaths = entry.heroPaths,
                slidePaths = entry.slidePaths,
                portraitPath = entry.portraitPath,
                checkedAt = entry.detailCheckedAt,
                fromEsDe = false,
            )
            else -> null
        } ?: run {
            // Neither source has anything, so a no-detail result is cached under the entry's key
            // and null is returned.
            cacheResolvedDetail(tabId, romId, toDetailPathKey(entry), RomIndexedDetailAssets(false, null, emptyList(), emptyList(), null))
            return null
        }

        // The key includes checkedAt, so a new check time causes a fresh disk check even when
        // every path is unchanged.
        val detailKey = RomDetailPathKey(
            titlePath = detailSource.titlePath,
            heroPaths = detailSource.heroPaths,
            slidePaths = detailSource.slidePaths,
            portraitPath = detailSource.portraitPath,
            checkedAt = detailSource.checkedAt,
        )
        // A cache hit returns the earlier file list without any filesystem access.
        getCachedResolvedDetail(tabId, romId, detailKey)?.let { cached ->
            return cached
        }

        // Missing or blank paths are dropped; hero and slide lists keep their stored order,
        // deduplicated by absolute path.
        val titleFile = toExistingFileOrNull(detailSource.titlePath)
        val heroFiles = toExistingFiles(detailSource.heroPaths)
        val slideFiles = toExistingFiles(detailSource.slidePaths)
        val portraitFile = toExistingFileOrNull(detailSource.portraitPath)
        // hasDetail is true even when every list is empty, because a source was known.
        val resolvedDetailAssets = RomIndexedDetailAssets(
            hasDetail = true,
            titleFile = titleFile,
            heroFiles = heroFiles,
            slideFiles = slideFiles,
            portraitFile = portraitFile,
        )
        // Cached under the source's unpruned paths, so the same stored paths hit this entry next
        // time.
        cacheResolvedDetail(tabId, romId, detailKey, resolvedDetailAssets)

        val normalizedHeroPaths = heroFiles.map { it.absolutePath }
        val normalizedSlidePaths = slideFiles.map { it.absolutePath }
        val normalizedTitlePath = titleFile?.absolutePath
        val normalizedPortraitPath = portraitFile?.absolutePath
        // Compares the surviving files' absolute paths with the stored ones. Example: stored
        // heroes [/h_1.png, /h_2.png] with /h_2.png deleted gives [/h_1.png], which differs.
        val detailOutOfSync = !detailSource.fromEsDe && (
            normalizedTitlePath != entry.titlePath
                || normalizedHeroPaths != entry.heroPaths
                || normalizedSlidePaths != entry.slidePaths
                || normalizedPortraitPath != entry.portraitPath
            )
        if (detailOutOfSync && !detailSource.fromEsDe) {
            // Keeps the source's check time, or now when it was 0. The write-back sorts heroes and
            // slides by name, so the stored order can change.
            recordDetailResult(
                context = appContext,
                tabId = tabId,
                romId = romId,
                titleFile = titleFile,
                heroFiles = heroFiles,
                slideFiles = slideFiles,
                portraitFile = portraitFile,
                checkedAtOverride = detailSource.checkedAt.takeIf { it > 0L },
            )
        }
        return resolvedDetailAssets
    }

    // True means no search is needed. Tracing every branch, the result is false only when the
    // index entry lists an icon and an active ES-DE does not. It is also false for a loaded tab
    // with no entry, and for a blank tab id.
    fun shouldSkipSearch(
        context: Context,
        rom: RomItem,
        forceLoad: Boolean = false,
    ): Boolean {
        val tabId = rom.tabId
        if (tabId.isBlank()) return false
        val appContext = context.applicationContext
        val entry = getEntry(
            context = appContext,
            tabId = tabId,
            romId = rom.id,
            forceLoad = forceLoad,
        ) ?: return !isTabIndexLoaded(tabId)

        val esDe = activeEsDeOrNull(entry)
        if (esDe != null) {
            if (esDe.hasIcon) return true
            if (!esDe.hasIcon && !entry.hasIcon) return true
        }

        return !entry.hasIcon
    }

    // Also true for an empty index published after a missing or failed file.
    fun isTabIndexLoaded(tabId: String): Boolean {
        if (tabId.isBlank()) return false
        synchronized(lock) {
            return indexByTab.containsKey(tabId)
        }
    }

    fun isTabIndexLoading(tabId: String): Boolean {
        if (tabId.isBlank()) return false
        synchronized(lock) {
            return tabId in loadingTabs || loadingTabLatches.containsKey(tabId)
        }
    }

    fun resolveEsDeMetadata(
        context: Context,
        rom: RomItem,
        forceLoad: Boolean = false,
    ): RomEsDeMetadata? {
        return resolveEsDeMetadata(
            context = context,
            tabId = rom.tabId,
            romId = rom.id,
            forceLoad = forceLoad,
        )
    }

    // Null when the ES-DE link is unlinked, inaccessible or syncing, even if metadata is stored.
    fun resolveEsDeMetadata(
        context: Context,
        tabId: String,
        romId: String,
        forceLoad: Boolean = false,
    ): RomEsDeMetadata? {
        if (tabId.isBlank() || romId.isBlank()) return null
        val appContext = context.applicationContext
        val entry = getEntry(
            context = appContext,
            tabId = tabId,
            romId = romId,
            forceLoad = forceLoad,
        ) ?: return null
        return activeEsDeOrNull(entry)?.metadata
    }

    // Returns ES-DE metadata for every ROM in the tab that has some. It returns empty when the
    // index is not loaded yet, which also schedules a background load unless forceLoad is set, or
    // when the link is not active.
    fun resolveEsDeMetadataMapForTab(
        context: Context,
        tabId: String,
        forceLoad: Boolean = false,
    ): Map<String, RomEsDeMetadata> {
        if (tabId.isBlank()) return emptyMap()
        val appContext = context.applicationContext
        if (getIndex(appContext, tabId, forceLoad) == null) return emptyMap()
        val esDe = EsDeLinkPreference.current()
        if (!esDe.isLinked || !esDe.isAccessible || esDe.isSyncing) return emptyMap()

        // Covers ROM ids from both the index and the session overrides; for an id in both, the
        // override's metadata is used.
        synchronized(lock) {
            val index = indexByTab[tabId]
            val baseEntries = index?.entries.orEmpty()
            val overrideEntries = sessionOverridesByTab[tabId].orEmpty()
            val result = LinkedHashMap<String, RomEsDeMetadata>()
            (baseEntries.keys + overrideEntries.keys).forEach { romId ->
                val entry = overrideEntries[romId] ?: baseEntries[romId] ?: return@forEach
                val metadata = entry.esDe?.metadata ?: return@forEach
                result[romId] = metadata
            }
            return result
        }
    }

    fun recordIconResult(
        context: Context,
        rom: RomItem,
        iconFile: File?,
    ) {
        recordIconResult(
            context = context,
            tabId = rom.tabId,
            romId = rom.id,
            iconFile = iconFile,
        )
    }

    // Public entry point: the check time is always the current time.
    fun recordDetailResult(
        context: Context,
        rom: RomItem,
        titleFile: File?,
        heroFiles: List<File>,
        slideFiles: List<File>,
        portraitFile: File? = null,
    ) {
        recordDetailResult(
            context = context,
            tabId = rom.tabId,
            romId = rom.id,
            titleFile = titleFile,
            heroFiles = heroFiles,
            slideFiles = slideFiles,
            portraitFile = portraitFile,
            checkedAtOverride = null,
        )
    }

    // Validates the given files, updates the session override and the detail cache at once, then
    // merges the same result into the persisted index in the background.
    fun recordDetailResult(
        context: Context,
        tabId: String,
        romId: String,
        titleFile: File?,
        heroFiles: List<File>,
        slideFiles: List<File>,
        portraitFile: File? = null,
        checkedAtOverride: Long? = null,
    ) {
        if (tabId.isBlank() || romId.isBlank()) return
        val appContext = context.applicationContext
        val now = System.currentTimeMillis()
        val checkedAt = checkedAtOverride ?: now
        // Only existing regular files survive. Heroes and slides are deduplicated by absolute
        // path, then sorted by lowercase name and then path, which is text order: hero_10.png
        // sorts before hero_2.png.
        val safeTitleFile = titleFile?.takeIf { it.isFile }
        val safeHeroFiles = heroFiles
            .asSequence()
            .filter { it.isFile }
            .distinctBy { it.absolutePath }
            .toList()
            .sortIndexedAssetFiles()
        val safeSlideFiles = slideFiles
            .asSequence()
            .filter { it.isFile }
            .distinctBy { it.absolutePath }
            .toList()
            .sortIndexedAssetFiles()
        val safePortraitFile = portraitFile?.takeIf { it.isFile }
        // Merges onto the session override if there is one, else onto the loaded index entry; if
        // neither exists, onto an empty entry with no icon and no ES-DE data.
        val updatedEntry = synchronized(lock) {
            mergeDetail(
                existing = peekEntryLocked(tabId, romId),
                titleFile = safeTitleFile,
                heroFiles = safeHeroFiles,
                slideFiles = safeSlideFiles,
                portraitFile = safePortraitFile,
                detailCheckedAt = checkedAt,
            )
        }
        // Makes the new paths visible to getEntry at once, before the background merge finishes.
        putSessionOverride(tabId, romId, updatedEntry)
        // This key matches the one resolveDetailAssets builds from a non-ES-DE entry, so the next
        // resolve is a cache hit.
        cacheResolvedDetail(
            tabId = tabId,
            romId = romId,
            detailKey = toDetailPathKey(updatedEntry),
            assets = RomIndexedDetailAssets(
                hasDetail = true,
                titleFile = safeTitleFile,
                heroFiles = safeHeroFiles,
                slideFiles = safeSlideFiles,
                portraitFile = safePortraitFile,
            ),
        )
        // The merge runs again against the index's own entry, not the override, so the index keeps
        // its own icon and ES-DE fields.
        scope.launch {
            val index = loadIndexForUpdate(appContext, tabId)
            synchronized(lock) {
                index.entries[romId] = mergeDetail(
                    existing = index.entries[romId],
                    titleFile = safeTitleFile,
                    heroFiles = safeHeroFiles,
                    slideFiles = safeSlideFiles,
                    portraitFile = safePortraitFile,
                    detailCheckedAt = checkedAt,
                )
            }
            schedulePersist(appContext, tabId)
        }
    }

    // The override and the caches go at once; until the background removal runs, getEntry can
    // still return the old index entry.
    fun clearRom(context: Context, rom: RomItem) {
        val tabId = rom.tabId
        val romId = rom.id
        if (tabId.isBlank() || romId.isBlank()) return
        removeSessionOverride(tabId, romId)
        clearResolvedIcon(tabId, romId)
        clearResolvedDetail(tabId, romId)
        val appContext = context.applicationContext
        scope.launch {
            val index = loadIndexForUpdate(appContext, tabId)
            synchronized(lock) {
                index.entries.remove(romId)
            }
            schedulePersist(appContext, tabId)
        }
    }

    // With clearMissing, ES-DE data is removed from every ROM of the tab that is absent from
    // overrides.
    fun applyEsDeOverridesForTab(
        context: Context,
        tabId: String,
        overrides: Map<String, RomEsDeOverride>,
        clearMissing: Boolean = true,
    ) {
        if (tabId.isBlank()) return
        scope.launch {
            replaceEsDeOverridesForTabs(context, mapOf(tabId to overrides), clearMissing)
        }
    }

    // A replace with an empty map and clearMissing, so ES-DE data is stripped from every entry of
    // the tab.
    fun clearEsDeOverridesForTab(context: Context, tabId: String) {
        if (tabId.isBlank()) return
        scope.launch {
            replaceEsDeOverridesForTabs(context, mapOf(tabId to emptyMap()), clearMissing = true)
        }
    }

    // Stages the ES-DE changes for each tab from a snapshot taken outside the lock. It then
    // commits all tabs in one lock section, refreshes overrides and caches for the changed ROMs,
    // and schedules persists.
    suspend fun replaceEsDeOverridesForTabs(
        context: Context,
        overridesByTab: Map<String, Map<String, RomEsDeOverride>>,
        clearMissing: Boolean = true,
    ) {
        val appContext = context.applicationContext
        // Blank tab ids and blank ROM ids are dropped before anything is loaded.
        val normalizedOverridesByTab = overridesByTab
            .filterKeys { tabId -> tabId.isNotBlank() }
            .mapValues { (_, overrides) ->
                overrides
                    .filterKeys { romId -> romId.isNotBlank() }
                    .mapValues { (_, override) -> normalize(override) }
            }
        if (normalizedOverridesByTab.isEmpty()) return

        // Changes are staged per tab outside the lock, then committed together.
        val indexesByTab = normalizedOverridesByTab.keys.associateWith { tabId ->
            loadIndexForUpdate(appContext, tabId)
        }
        // A tab yields a snapshot only when at least one ROM changed; a tab with nothing to change
        // is skipped.
        val stagedUpdates = normalizedOverridesByTab.mapNotNull { (tabId, overrides) ->
            val index = indexesByTab[tabId] ?: return@mapNotNull null
            // The copy is taken under the lock, so staging can iterate without holding it.
            val baseEntries = synchronized(lock) { index.entries.toMap() }
            val nextEntries = baseEntries.toMutableMap()
            val changedRomIds = linkedSetOf<String>()

            // Strips ES-DE data from ROMs absent from overrides; an entry left with no icon and no
            // known detail is removed entirely.
            if (clearMissing) {
                for ((romId, baseEntry) in baseEntries) {
                    if (romId in overrides || baseEntry.esDe == null) continue
                    val clearedEntry = baseEntry.copy(esDe = null)
                    if (shouldDropAfterEsDeClear(clearedEntry)) {
                        nextEntries.remove(romId)
                    } else {
                        nextEntries[romId] = clearedEntry
                    }
                    changedRomIds += romId
                }
            }

            for ((romId, override) in overrides) {
                // A ROM unknown to the index gets an empty entry carrying only the ES-DE data.
                val existing = nextEntries[romId] ?: emptyRomAssetEntry()
                val updated = existing.copy(esDe = override.toEsDeEntry())
                // An override equal to what is stored does not mark the ROM changed.
                if (updated != existing) {
                    nextEntries[romId] = updated
                    changedRomIds += romId
                }
            }

            if (changedRomIds.isEmpty()) {
                null
            } else {
                EsDeTabCommitSnapshot(
                    tabId = tabId,
                    index = index,
                    nextEntries = nextEntries,
                    changedRomIds = changedRomIds,
                )
            }
        }
        if (stagedUpdates.isEmpty()) return

        // Each index's entries are replaced wholesale by the staged map inside one lock section,
        // so readers see all tabs change together.
        synchronized(lock) {
            for (update in stagedUpdates) {
                update.index.entries.apply {
                    clear()
                    putAll(update.nextEntries)
                }
            }
            // The changed entries are mirrored into the session overrides so they mask any older
            // override. A removed entry loses its override, and the cached resolutions of changed
            // ROMs are dropped.
            for (update in stagedUpdates) {
                val overrides = sessionOverridesByTab.getOrPut(update.tabId) { linkedMapOf() }
                for (romId in update.changedRomIds) {
                    val entry = update.index.entries[romId]
                    if (entry != null) {
                        overrides[romId] = entry
                    } else {
                        overrides.remove(romId)
                    }
                    clearResolvedIcon(update.tabId, romId)
                    clearResolvedDetail(update.tabId, romId)
                }
                if (overrides.isEmpty()) {
                    sessionOverridesByTab.remove(update.tabId)
                }
            }
        }

        // Persists are scheduled after the lock is released.
        for (update in stagedUpdates) {
            schedulePersist(appContext, update.tabId)
        }
    }

    // Forgets everything held for the tab and deletes its index file under every media storage
    // root in the background.
    fun clearTab(context: Context, tabId: String) {
        if (tabId.isBlank()) return
        synchronized(lock) {
            indexByTab.remove(tabId)
            sessionOverridesByTab.remove(tabId)
            resolvedIconsByTab.remove(tabId)
            resolvedDetailsByTab.remove(tabId)
            loadingTabs.remove(tabId)
            // Releases threads waiting on a load. They find no index and get a fresh empty one
            // that is not stored.
            loadingTabLatches.remove(tabId)?.countDown()
            // Cancels a write that has not started yet, so the cleared tab is not written back.
            pendingWrites.remove(tabId)?.cancel()
            pendingIconRecordsByTab.remove(tabId)
            pendingIconFlushJobs.remove(tabId)?.cancel()
        }
        val appContext = context.applicationContext
        scope.launch {
            appContext.mediaStorageDirectories().forEach { root ->
                File(
                    File(File(root, "calnoVik/assets/media/roms/consoles"), tabId),
                    "rom_asset_index.json",
                ).delete()
            }
        }
    }

    // Does the same reset for every tab; in the background, every subdirectory of the consoles
    // folder under each media root loses its index file.
    fun clearAll(context: Context) {
        synchronized(lock) {
            indexByTab.clear()
            sessionOverridesByTab.clear()
            resolvedIconsByTab.clear()
            resolvedDetailsByTab.clear()
            loadingTabs.clear()
            loadingTabLatches.values.forEach { latch -> latch.countDown() }
            loadingTabLatches.clear()
            pendingWrites.values.forEach { it.cancel() }
            pendingWrites.clear()
            pendingIconRecordsByTab.clear()
            pendingIconFlushJobs.values.forEach { it.cancel() }
            pendingIconFlushJobs.clear()
        }
        val appContext = context.applicationContext
        scope.launch {
            appContext.mediaStorageDirectories().forEach { root ->
                File(root, "calnoVik/assets/media/roms/consoles").listFiles()?.forEach { tabDir ->
                    File(tabDir, "rom_asset_index.json").delete()
                }
            }
        }
    }

    // Writes one icon check result: override and cache at once, the index later through the
    // pending queue.
    private fun recordIconResult(
        context: Context,
        tabId: String,
        romId: String,
        iconFile: File?,
    ) {
        if (tabId.isBlank() || romId.isBlank()) return
        val appContext = context.applicationContext
        val now = System.currentTimeMillis()
        // A non-existent or non-regular file is recorded as no icon, with lastModified 0.
        val safeIconFile = iconFile?.takeIf { it.isFile }
        val iconLastModified = safeIconFile?.lastModified() ?: 0L
        val updatedEntry = synchronized(lock) {
            mergeIcon(
                existing = peekEntryLocked(tabId, romId),
                iconFile = safeIconFile,
                lastChecked = now,
            )
        }
        putSessionOverride(tabId, romId, updatedEntry)
        // For no icon the cache entry has a null path, which only a later null-path lookup would
        // match.
        cacheResolvedIcon(tabId, romId, safeIconFile?.absolutePath, safeIconFile, iconLastModified)
        enqueuePendingIconRecord(
            tabId = tabId,
            romId = romId,
            iconFile = safeIconFile,
            lastChecked = now,
        )
        scheduleIconFlush(appContext, tabId)
    }

    private fun enqueuePendingIconRecord(
        tabId: String,
        romId: String,
        iconFile: File?,
        lastChecked: Long,
    ) {
        synchronized(lock) {
            pendingIconRecordsByTab
                .getOrPut(tabId) { linkedMapOf() }[romId] = PendingRomIconRecord(
                iconFile = iconFile,
                lastChecked = lastChecked,
            )
        }
    }

    // Starts a flush job only when none is running for the tab. The job checks for an empty queue
    // and removes its map entry in one lock section, so a record queued after that removal finds
    // no job and starts a new one.
    private fun scheduleIconFlush(context: Context, tabId: String) {
        synchronized(lock) {
            val existing = pendingIconFlushJobs[tabId]
            if (existing == null || !existing.isActive) {
                pendingIconFlushJobs[tabId] = scope.launch {
                    // Keep flushing until no records were queued during the last flush.
                    while (true) {
                        flushPendingIconRecords(context, tabId)
                        synchronized(lock) {
                            if (pendingIconRecordsByTab[tabId].isNullOrEmpty()) {
                                pendingIconFlushJobs.remove(tabId)
                                return@launch
                            }
                        }
                    }
                }
            }
        }
    }

    // Takes the tab's whole queue at once, so records arriving during the merge wait for the next
    // pass; each record then replaces the icon fields of its ROM's index entry.
    internal suspend fun flushPendingIconRecords(context: Context, tabId: String) {
        val pendingRecords = synchronized(lock) { pendingIconRecordsByTab.remove(tabId) }
            ?: return
        if (pendingRecords.isEmpty()) return
        val index = loadIndexForUpdate(context, tabId)
        synchronized(lock) {
            pendingRecords.forEach { (romId, pendingRecord) ->
                index.entries[romId] = mergeIcon(
                    existing = index.entries[romId],
                    iconFile = pendingRecord.iconFile,
                    lastChecked = pendingRecord.lastChecked,
                )
            }
        }
        schedulePersist(context, tabId)
    }

    // Session override first, then the loaded index. If the index is not loaded, it either
    // schedules a load and returns null or, with forceLoad, loads it on the calling thread.
    private fun getEntry(
        context: Context,
        tabId: String,
        romId: String,
        forceLoad: Boolean,
    ): RomAssetIndexEntry? {
        synchronized(lock) {
            sessionOverridesByTab[tabId]?.get(romId)?.let { return it }
        }
        val index = getIndex(context, tabId, forceLoad) ?: return null
        synchronized(lock) {
            return index.entries[romId]
        }
    }

    // Adds or replaces the ROM's override, creating the tab's map on first use.
    private fun putSessionOverride(tabId: String, romId: String, entry: RomAssetIndexEntry) {
        synchronized(lock) {
            sessionOverridesByTab.getOrPut(tabId) { linkedMapOf() }[romId] = entry
        }
    }

    // Drops the tab's map once its last override is gone.
    private fun removeSessionOverride(tabId: String, romId: String) {
        synchronized(lock) {
            val overrides = sessionOverridesByTab[tabId] ?: return
            overrides.remove(romId)
            if (overrides.isEmpty()) {
                sessionOverridesByTab.remove(tabId)
            }
        }
    }

    // A stored entry counts only for the same path; a null path matches a null path.
    private fun getCachedResolvedIcon(tabId: String, romId: String, iconPath: String?): ResolvedRomIconEntry? {
        synchronized(lock) {
            val cached = resolvedIconsByTab[tabId]?.get(romId) ?: return null
            return cached.takeIf { it.iconPath == iconPath }
        }
    }

    private fun cacheResolvedIcon(
        tabId: String,
        romId: String,
        iconPath: String?,
        resolvedFile: File?,
        lastModified: Long,
    ) {
        synchronized(lock) {
            resolvedIconsByTab.getOrPut(tabId) { linkedMapOf() }[romId] = ResolvedRomIconEntry(
                iconPath = iconPath,
                resolvedFile = resolvedFile,
                lastModified = lastModified,
            )
        }
    }

    // Drops the tab's map once its last cached icon is gone.
    private fun clearResolvedIcon(tabId: String, romId: String) {
        synchronized(lock) {
            val cache = resolvedIconsByTab[tabId] ?: return
            cache.remove(romId)
            if (cache.isEmpty()) {
                resolvedIconsByTab.remove(tabId)
            }
        }
    }

    // Returns the cached assets only when the stored key equals detailKey.
    private fun getCachedResolvedDetail(
        tabId: String,
        romId: String,
        detailKey: RomDetailPathKey,
    ): RomIndexedDetailAssets? {
        synchronized(lock) {
            val cached = resolvedDetailsByTab[tabId]?.get(romId) ?: return null
            return cached.assets.takeIf { cached.detailKey == detailKey }
        }
    }

    private fun cacheResolvedDetail(
        tabId: String,
        romId: String,
        detailKey: RomDetailPathKey,
        assets: RomIndexedDetailAssets,
    ) {
        synchronized(lock) {
            resolvedDetailsByTab.getOrPut(tabId) { linkedMapOf() }[romId] = ResolvedRomDetailEntry(
                detailKey = detailKey,
                assets = assets,
            )
        }
    }

    // Drops the tab's map once its last cached detail is gone.
    private fun clearResolvedDetail(tabId: String, romId: String) {
        synchronized(lock) {
            val cache = resolvedDetailsByTab[tabId] ?: return
            cache.remove(romId)
            if (cache.isEmpty()) {
                resolvedDetailsByTab.remove(tabId)
            }
        }
    }

    // With forceLoad the caller blocks on disk reading or on another thread's load; without it the
    // call returns at once.
    private fun getIndex(context: Context, tabId: String, forceLoad: Boolean): RomAssetIndex? {
        synchronized(lock) {
            indexByTab[tabId]?.let { return it }
        }
        if (!forceLoad) {
            scheduleLoad(context, tabId)
            return null
        }
        return loadIndexSingleFlight(context, tabId)
    }

    // Skips tabs already loaded or loading. The check and the launch are separate steps, but
    // loadIndexSingleFlight still lets only one caller read the file.
    private fun scheduleLoad(context: Context, tabId: String) {
        val appContext = context.applicationContext
        synchronized(lock) {
            if (tabId in indexByTab || tabId in loadingTabLatches) {
                return
            }
        }
        scope.launch {
            // Read failures are swallowed here; the failed load has already published an empty
            // index for the tab.
            runCatching { loadIndexSingleFlight(appContext, tabId) }
        }
    }

    // The job writes whatever index the tab holds when it runs, and nothing if the tab was
    // cleared. Cancelling it stops only a job that has not started, because the write does not
    // suspend.
    internal fun schedulePersist(context: Context, tabId: String) {
        val appContext = context.applicationContext
        synchronized(lock) {
            pendingWrites[tabId]?.cancel()
            pendingWrites[tabId] = scope.launch {
                val index = synchronized(lock) { indexByTab[tabId] } ?: return@launch
                writeIndexToDisk(appContext, index)
            }
        }
    }

    // Returns the loaded index or loads it; the load can block the thread on disk reading or on a
    // latch.
    internal suspend fun loadIndexForUpdate(context: Context, tabId: String): RomAssetIndex {
        synchronized(lock) {
            indexByTab[tabId]?.let { return it }
        }
        return loadIndexSingleFlight(context, tabId)
    }

    // Only one caller per tab reads the file; the others wait on the latch and then take the
    // published index.
    internal fun loadIndexSingleFlight(context: Context, tabId: String): RomAssetIndex {
        // Created before taking the lock, so the check and the publish happen in one lock section.
        val latch = CountDownLatch(1)
        val existingLatch = synchronized(lock) {
            indexByTab[tabId]?.let { return it }
            val existing = loadingTabLatches[tabId]
            if (existing == null) {
                // Publishing the latch under the same lock as the lookup makes this
                // caller the only loader for the tab.
                loadingTabLatches[tabId] = latch
                loadingTabs.add(tabId)
            }
            existing
        }
        // If the loader failed, waiters get the empty index it published; if the tab was cleared
        // meanwhile, a fresh empty index that is not stored.
        if (existingLatch != null) {
            existingLatch.await()
            return synchronized(lock) {
                indexByTab[tabId] ?: RomAssetIndex(tabId = tabId, entries = mutableMapOf())
            }
        }

        // Errors are caught so the latch is always released.
        val index = try {
            readIndexFromDisk(context, tabId)
        } catch (throwable: Throwable) {
            synchronized(lock) {
                // Publish an empty index so waiting callers are released.
                indexByTab[tabId] = RomAssetIndex(tabId = tabId, entries = mutableMapOf())
                loadingTabs.remove(tabId)
                loadingTabLatches.remove(tabId)?.countDown()
            }
            throw throwable
        }

        // The index is published and the latch released in one lock section.
        synchronized(lock) {
            indexByTab[tabId] = index
            loadingTabs.remove(tabId)
            loadingTabLatches.remove(tabId)?.countDown()
        }
        return index
    }

    private fun readIndexFromDisk(context: Context, tabId: String): RomAssetIndex {
        // Prefers an existing file under any media root; otherwise uses the path that writes go
        // to, which may not exist yet.
        val file = resolveExistingIndexFile(context, tabId) ?: resolveIndexFile(context, tabId)
        if (!file.exists()) {
            return RomAssetIndex(tabId = tabId, entries = mutableMapOf())
        }

        // Unreadable files and unsupported versions load as an empty index.
        val root = runCatching { JSONObject(file.readText()) }
            .getOrElse { failure ->
                Log.w("RomAssetIndex", "Invalid ROM asset index ${file.absolutePath}", failure)
                return RomAssetIndex(tabId = tabId, entries = mutableMapOf())
            }
        val version = root.optInt("version", 0)
        if (version != 1 && version != 2 && version != 3) {
            Log.i(
                "RomAssetIndex",
                "Discarding ROM asset index with incompatible version $version at ${file.absolutePath}",
            )
            return RomAssetIndex(tabId = tabId, entries = mutableMapOf())
        }
        val entriesJson = root.optJSONObject("entries") ?: JSONObject()
        val entries = linkedMapOf<String, RomAssetIndexEntry>()
        // Keys whose value is not a JSON object are skipped. Blank strings become null, and blank
        // items are dropped from the path arrays.
        val romIds = entriesJson.keys()
        while (romIds.hasNext()) {
            val romId = romIds.next()
            val entryJson = entriesJson.optJSONObject(romId) ?: continue
            val hasIcon = entryJson.optBoolean("hasIcon", false)
            val iconPath = entryJson.optString("iconPath", "").ifBlank { null }
            val lastChecked = entryJson.optLong("lastChecked", 0L)
            val titlePath = entryJson.optString("titlePath", "").ifBlank { null }
            val heroPaths = entryJson.optJSONArray("heroPaths")?.toStringList().orEmpty()
            val slidePaths = entryJson.optJSONArray("slidePaths")?.toStringList().orEmpty()
            val portraitPath = entryJson.optString("portraitPath", "").ifBlank { null }
            val detailCheckedAt = entryJson.optLong("detailCheckedAt", 0L)
            // The ES-DE block is stored under the lowercase key "esde".
            val esDe = entryJson.optJSONObject("esde")?.toEsDeEntry()
            entries[romId] = RomAssetIndexEntry(
                iconPath = iconPath,
                hasIcon = hasIcon,
                titlePath = titlePath,
                heroPaths = heroPaths,
                slidePaths = slidePaths,
                portraitPath = portraitPath,
                lastChecked = lastChecked,
                detailCheckedAt = detailCheckedAt,
                esDe = esDe,
            )
        }

        return RomAssetIndex(
            tabId = tabId,
            entries = entries,
        )
    }

    // Always writes to the path from resolveIndexFile, which can differ from a file found on
    // another media root when the index was read.
    internal fun writeIndexToDisk(context: Context, index: RomAssetIndex) {
        val file = resolveIndexFile(context, index.tabId)
        val parent = file.parentFile
        // The mkdirs result is not checked; a failure shows up in the write below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }

        val entriesJson = JSONObject()
        // Builds the JSON under the lock, so merges on other threads cannot change the entries
        // during iteration.
        synchronized(lock) {
            index.entries.forEach { (romId, entry) ->
                entriesJson.put(
                    romId,
                    JSONObject().apply {
                        put("hasIcon", entry.hasIcon)
                        if (!entry.iconPath.isNullOrBlank()) {
                            put("iconPath", entry.iconPath)
                        }
                        if (!entry.titlePath.isNullOrBlank()) {
                            put("titlePath", entry.titlePath)
                        }
                        if (entry.heroPaths.isNotEmpty()) {
                            put("heroPaths", JSONArray(entry.heroPaths))
                        }
                        if (entry.slidePaths.isNotEmpty()) {
                            put("slidePaths", JSONArray(entry.slidePaths))
                        }
                        if (!entry.portraitPath.isNullOrBlank()) {
                            put("portraitPath", entry.portraitPath)
                        }
                        // lastChecked is always written; detailCheckedAt only when greater than 0,
                        // so 0 reads back as the default.
                        put("lastChecked", entry.lastChecked)
                        if (entry.detailCheckedAt > 0L) {
                            put("detailCheckedAt", entry.detailCheckedAt)
                        }
                        entry.esDe?.let { esDe ->
                            put("esde", esDe.toJson())
                        }
                    },
                )
            }
        }

        val root = JSONObject().apply {
            put("version", ROM_ASSET_INDEX_VERSION)
            put("tabId", index.tabId)
            put("updatedAt", System.currentTimeMillis())
            put("entries", entriesJson)
        }

        // The temp file sits next to the target, so the rename stays in one directory.
        val tempFile = File(file.parentFile, "${file.name}.tmp")
        // Write failures are logged and swallowed; the in-memory index is unchanged.
        runCatching {
            tempFile.writeText(root.toString())
            // Fall back to copying over the index when the rename fails.
            if (!tempFile.renameTo(file)) {
                tempFile.copyTo(file, overwrite = true)
                tempFile.delete()
            }
        }.onFailure { failure ->
            Log.w("RomAssetIndex", "Unable to persist ROM asset index ${file.absolutePath}", failure)
        }
    }

    // Root order: first preferred media directory, then first media directory, then the cache
    // directory. The tab id is used as a directory name under the consoles folder.
    private fun resolveIndexFile(context: Context, tabId: String): File {
        val rootDir = (
            context.preferredMediaStorageDirectories().firstOrNull()
                ?: context.mediaStorageDirectories().firstOrNull()
            )
        val namespace = if (rootDir != null) {
            File(rootDir, "calnoVik/assets/media/roms/consoles")
        } else {
            File(context.cacheDir, "calnoVik/assets/media/roms/consoles")
        }
        return File(File(namespace, tabId), "rom_asset_index.json")
    }

    // Checks each media storage root in order and returns the first index file that exists as a
    // regular file.
    private fun resolveExistingIndexFile(context: Context, tabId: String): File? {
        return context.mediaStorageDirectories()
            .map { root ->
                File(
                    File(root, "calnoVik/assets/media/roms/consoles"),
                    tabId,
                ).resolve("rom_asset_index.json")
            }
            .firstOrNull { it.isFile }
    }

    // Replaces only the icon fields and lastChecked; detail paths and ES-DE data are kept.
    private fun mergeIcon(
        existing: RomAssetIndexEntry?,
        iconFile: File?,
        lastChecked: Long,
    ): RomAssetIndexEntry {
        return (existing ?: emptyRomAssetEntry()).copy(
            iconPath = iconFile?.absolutePath,
            hasIcon = iconFile != null,
            lastChecked = lastChecked,
        )
    }

    // Replaces only the detail fields; an empty list clears the stored list. Icon fields and ES-DE
    // data are kept.
    internal fun mergeDetail(
        existing: RomAssetIndexEntry?,
        titleFile: File?,
        heroFiles: List<File>,
        slideFiles: List<File>,
        portraitFile: File?,
        detailCheckedAt: Long,
    ): RomAssetIndexEntry {
        return (existing ?: emptyRomAssetEntry()).copy(
            titlePath = titleFile?.absolutePath,
            heroPaths = heroFiles.map { it.absolutePath },
            slidePaths = slideFiles.map { it.absolutePath },
            portraitPath = portraitFile?.absolutePath,
            detailCheckedAt = detailCheckedAt,
        )
    }

    // A check time alone is enough, so a check that found no files still counts as known.
    private fun hasKnownDetailAssets(entry: RomAssetIndexEntry): Boolean {
        return entry.detailCheckedAt > 0L ||
            !entry.titlePath.isNullOrBlank() ||
            entry.heroPaths.isNotEmpty() ||
            entry.slidePaths.isNotEmpty() ||
            !entry.portraitPath.isNullOrBlank()
    }

    private fun toDetailPathKey(entry: RomAssetIndexEntry): RomDetailPathKey {
        return RomDetailPathKey(
            titlePath = entry.titlePath,
            heroPaths = entry.heroPaths,
            slidePaths = entry.slidePaths,
            portraitPath = entry.portraitPath,
            checkedAt = entry.detailCheckedAt,
        )
    }

    private fun activeEsDeOrNull(entry: RomAssetIndexEntry): RomEsDeEntry? {
        // ES-DE data only applies while the link is active; otherwise the index's
        // own paths are used.
        val linkState = EsDeLinkPreference.current()
        if (!linkState.isLinked || !linkState.isAccessible || linkState.isSyncing) return null
        return entry.esDe
    }

    private fun hasKnownDetailAssets(entry: RomEsDeEntry): Boolean {
        return entry.checkedAt > 0L ||
            !entry.titlePath.isNullOrBlank() ||
            entry.heroPaths.isNotEmpty() ||
            entry.slidePaths.isNotEmpty() ||
            !entry.portraitPath.isNullOrBlank()
    }

    private fun emptyRomAssetEntry(): RomAssetIndexEntry {
        return RomAssetIndexEntry(
            iconPath = null,
            hasIcon = false,
            titlePath = null,
            heroPaths = emptyList(),
            slidePaths = emptyList(),
            portraitPath = null,
            lastChecked = 0L,
            detailCheckedAt = 0L,
            esDe = null,
        )
    }

    // Example: "  /a/b.png " becomes "/a/b.png"; an all-whitespace path becomes null.
    private fun normalizePath(path: String): String? {
        return path.trim().takeIf { it.isNotBlank() }
    }

    // Lists sort by lowercase last path segment, then by full path. Example: ["/x/B_2.png",
    // "/y/b_1.png"] gives b_1.png first.
    private fun normalize(override: RomEsDeOverride): RomEsDeOverride {
        return override.copy(
            iconPath = override.iconPath?.let(::normalizePath),
            titlePath = override.titlePath?.let(::normalizePath),
            heroPaths = override.heroPaths
                .mapNotNull(::normalizePath)
                .distinct()
                .sortedWith(compareBy<String> { it.substringAfterLast('/').lowercase() }.thenBy { it }),
            slidePaths = override.slidePaths
                .mapNotNull(::normalizePath)
                .distinct()
                .sortedWith(compareBy<String> { it.substringAfterLast('/').lowercase() }.thenBy { it }),
            portraitPath = override.portraitPath?.let(::normalizePath),
            checkedAt = override.checkedAt.takeIf { it > 0L } ?: System.currentTimeMillis(),
        )
    }

    private fun RomEsDeOverride.toEsDeEntry(): RomEsDeEntry {
        // hasIcon follows from whether an icon path is present.
        return RomEsDeEntry(
            iconPath = iconPath,
            hasIcon = !iconPath.isNullOrBlank(),
            titlePath = titlePath,
            heroPaths = heroPaths,
            slidePaths = slidePaths,
            portraitPath = portraitPath,
            checkedAt = checkedAt,
            metadata = metadata,
        )
    }

    // Since the first clause already requires no icon flag, the lastChecked clause always holds;
    // an entry that recorded only a no-icon check is therefore dropped.
    private fun shouldDropAfterEsDeClear(entry: RomAssetIndexEntry): Boolean {
        return !entry.hasIcon &&
            entry.iconPath.isNullOrBlank() &&
            !hasKnownDetailAssets(entry) &&
            (entry.lastChecked <= 0L || !entry.hasIcon)
    }

    // When "hasIcon" is absent, it defaults to whether an icon path is present.
    private fun JSONObject.toEsDeEntry(): RomEsDeEntry {
        val iconPath = optString("iconPath", "").ifBlank { null }
        return RomEsDeEntry(
            iconPath = iconPath,
            hasIcon = optBoolean("hasIcon", !iconPath.isNullOrBlank()),
            titlePath = optString("titlePath", "").ifBlank { null },
            heroPaths = optJSONArray("heroPaths")?.toStringList().orEmpty(),
            slidePaths = optJSONArray("slidePaths")?.toStringList().orEmpty(),
            portraitPath = optString("portraitPath", "").ifBlank { null },
            checkedAt = optLong("checkedAt", 0L),
            metadata = optJSONObject("metadata")?.toEsDeMetadata(),
        )
    }

    // Empty or null fields and a checkedAt of 0 or less are omitted; the reader restores them as
    // null, empty or 0.
    private fun RomEsDeEntry.toJson(): JSONObject {
        return JSONObject().apply {
            put("hasIcon", hasIcon)
            if (!iconPath.isNullOrBlank()) {
                put("iconPath", iconPath)
            }
            if (!titlePath.isNullOrBlank()) {
                put("titlePath", titlePath)
            }
            if (heroPaths.isNotEmpty()) {
                put("heroPaths", JSONArray(heroPaths))
            }
            if (slidePaths.isNotEmpty()) {
                put("slidePaths", JSONArray(slidePaths))
            }
            if (!portraitPath.isNullOrBlank()) {
                put("portraitPath", portraitPath)
            }
            if (checkedAt > 0L) {
                put("checkedAt", checkedAt)
            }
            metadata?.let { put("metadata", it.toJson()) }
        }
    }

    // Missing or blank fields become null.
    private fun JSONObject.toEsDeMetadata(): RomEsDeMetadata {
        return RomEsDeMetadata(
            title = optString("title", "").ifBlank { null },
            description = optString("description", "").ifBlank { null },
            releaseDate = optString("releaseDate", "").ifBlank { null },
            developer = optString("developer", "").ifBlank { null },
            publisher = optString("publisher", "").ifBlank { null },
            genre = optString("genre", "").ifBlank { null },
            players = optString("players", "").ifBlank { null },
        )
    }

    // Null fields are left out of the JSON.
    private fun RomEsDeMetadata.toJson(): JSONObject {
        return JSONObject().apply {
            title?.let { put("title", it) }
            description?.let { put("description", it) }
            releaseDate?.let { put("releaseDate", it) }
            developer?.let { put("developer", it) }
            publisher?.let { put("publisher", it) }
            genre?.let { put("genre", it) }
            players?.let { put("players", it) }
        }
    }

    // Null, blank, missing or non-regular paths give null.
    private fun toExistingFileOrNull(path: String?): File? {
        if (path.isNullOrBlank()) return null
        val file = File(path)
        return file.takeIf { it.isFile }
    }

    // Drops blank or missing paths and duplicates by absolute path; the input order is kept.
    private fun toExistingFiles(paths: List<String>): List<File> {
        if (paths.isEmpty()) return emptyList()
        return paths
            .asSequence()
            .mapNotNull { path -> path.takeIf { it.isNotBlank() }?.let(::File) }
            .filter { it.isFile }
            .distinctBy { it.absolutePath }
            .toList()
    }

    // Text order on lowercase names, not the numeric order of IndexedAssetNumberComparator:
    // hero_10.png sorts before hero_2.png.
    private fun List<File>.sortIndexedAssetFiles(): List<File> {
        if (isEmpty()) return emptyList()
        return sortedWith(compareBy<File> { it.name.lowercase() }.thenBy { it.absolutePath })
    }

    // Blank items are dropped, so the result can be shorter than the array.
    private fun JSONArray.toStringList(): List<String> {
        if (length() <= 0) return emptyList()
        return buildList(length()) {
            for (index in 0 until length()) {
                val value = optString(index, "")
                if (value.isNotBlank()) {
                    add(value)
                }
            }
        }
    }

    // Takes no lock itself; callers must already hold lock. The session override is checked before
    // the loaded index.
    private fun peekEntryLocked(tabId: String, romId: String): RomAssetIndexEntry? {
        sessionOverridesByTab[tabId]?.get(romId)?.let { return it }
        return indexByTab[tabId]?.entries?.get(romId)
    }

}
