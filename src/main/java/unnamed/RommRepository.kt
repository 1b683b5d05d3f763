/*
 * Turns a cached snapshot of a RomM server's platforms into Game lists and publishes them through
 * two StateFlows: one keyed by settings entry id and one flattened. Both refresh methods get a
 * snapshot from getCachedPlatform, pass it to mapRoms, then hand the result to publish.
 * getCachedPlatform keeps one snapshot per normalized API path under cacheMutex and builds a new
 * one on Dispatchers.IO when the path changes. refreshPlatforms publishes empty data when no
 * snapshot is available, while refreshRoms leaves the flows untouched and returns false.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale
import java.util.regex.Pattern

class RommRepository(
    private val scope: CoroutineContextHolder,
    configHolder: ConfigHolder,
    private val ioDispatcher: ArtifactAnalyzer,
    private val api: RommApi?,
    private val dao: RommDao,
) {
    /**
     * Games per settings entry, keyed by entry id; each publish replaces the whole map.
     */
    private val mutablePlatforms = MutableStateFlow<Map<String, List<Game>>>(emptyMap())
    val platformsFlow: StateFlow<Map<String, List<Game>>> = mutablePlatforms.asStateFlow()

    /**
     * Every entry's games flattened into one list, in the map's iteration order.
     */
    private val mutableRoms = MutableStateFlow<List<Game>>(emptyList())
    val romsFlow: StateFlow<List<Game>> = mutableRoms.asStateFlow()

    private val cacheMutex = Mutex()
    /**
     * Single-slot cache: a request for a different API path replaces it.
     */
    private var cachedPlatform: PlatformSnapshot? = null

    private val syncMutex = Mutex()

    suspend fun refreshPlatforms(settings: AppSettingsState) {
        withContext(scope) {
            val snapshot = getCachedPlatform(settings.rommUrl)
            // A null URL or missing snapshot publishes an empty map and list, clearing earlier
            // results.
            val games = if (snapshot == null) emptyMap() else mapRoms(snapshot, settings.entries)
            publish(games, games.values.flatten())
        }
    }

    suspend fun refreshRoms(settings: AppSettingsState, syncOptions: SyncOptions): Boolean =
        withContext(scope) {
            // With no snapshot the flows keep their old values and false is returned; mapping uses
            // the sync options' entries, not the settings' entries.
            val snapshot = getCachedPlatform(settings.rommUrl) ?: return@withContext false
            val games = mapRoms(snapshot, syncOptions.entries)
            publish(games, games.values.flatten())
            true
        }

    private suspend fun publish(
        map: Map<String, List<Game>>,
        list: List<Game>,
    ) {
        // The map is assigned before the flat list, so each flow changes in its own step.
        this.mutablePlatforms.value = map
        this.mutableRoms.value = list
        val gamesById = map.values.asSequence().flatten().associateBy { it.id }

        syncMutex.withLock {
            // sync lock body is empty
        }
    }

    private suspend fun getCachedPlatform(platformKey: String?): PlatformSnapshot? {
        if (platformKey == null) return null
        // Paths are compared after toApiPath on both sides, so "x/api/" and "x" share the cache
        // slot.
        val apiPath = RommRepository.toApiPath(platformKey)
        cacheMutex.withLock {
            val existing = cachedPlatform
            if (existing != null && RommRepository.toApiPath(existing.platformPath) == apiPath) {
                return existing
            }
        }
        // The build runs on Dispatchers.IO outside the lock, so the mutex guards only the read and
        // the store of cachedPlatform.
        val snapshot = withContext(Dispatchers.IO) {
            buildPlatformSnapshot(dao = dao, apiRoot = apiPath)
        }
        cacheMutex.withLock {
            this.cachedPlatform = snapshot
        }
        return snapshot
    }

    /**
     * Only ConsoleEntry filters with contentSource Romm and a remotePlatformId that parses as an
     * Int get a key. A platform missing from the snapshot gives that entry an empty list, and a
     * repeated entry id overwrites the earlier list.
     */
    private fun mapRoms(snapshot: PlatformSnapshot, entries: List<HashEntry>): Map<String, List<Game>> {
        val result = mutableMapOf<String, List<Game>>()
        for (entry in entries) {
            val consoleEntry = entry.filter as? ConsoleEntry
            if (consoleEntry == null || consoleEntry.contentSource != StorageLocation.Romm) continue
            val platformIdStr = consoleEntry.remotePlatformId ?: continue
            val platformId = platformIdStr.toIntOrNull() ?: continue
            val sourceRoms = snapshot.romsByIndex[platformId] ?: emptyList()
            // The mapped list is sorted by lowercase displayName, with relativePath breaking ties.
            val games = sourceRoms.map { rom ->
                val file = rom.file
                // Uses the file's non-blank name, then a non-blank displayName, then
                // stem.extension.
                val fileName = (file?.fileName?.takeIf { it.isNotBlank() }) ?: rom.displayName.takeIf { it.isNotBlank() } ?: "${rom.stem}.${rom.extension}"
                val safeBase = RommRepository.sanitizeFileName(rom.stem.ifBlank { rom.altTitle })
                
                // Backslashes become slashes and each segment is sanitized, e.g. "Foo\Bar Baz"
                // becomes "foo/bar_baz".
                val safeRelPathStr = rom.relativePath.trim().replace('\\', '/')
                val safeRelPathParts = safeRelPathStr.split('/').map { RommRepository.sanitizeFileName(it) }.filter { it.isNotBlank() }
                val safeRelPath = safeRelPathParts.joinToString("/")
                
                val romId = rom.romId.toString()
                val platformIdStrOuter = rom.platformId.toString()
                // Built from the rom's own platformId, e.g. rom 345 on platform 12 gives
                // "romm:12:345".
                val gameId = "romm:${platformIdStrOuter}:$romId"
                val displayName = rom.altTitle.ifBlank { rom.stem.ifBlank { rom.displayName } }
                val dataUri = Uri.parse("romm://rom/$romId")
                val treeUri = Uri.parse("romm://platform/$platformIdStrOuter")
                // Size is 0 when neither the rom nor its file reports one.
                val size = rom.sizeBytes ?: file?.fileSizeBytes ?: 0L
                val quickHash = rom.romFileName ?: rom.romBaseName
                val remoteFileId = file?.romId?.toString()

                // toHttpUrlOrNull returns null for anything that is not an http or https URL, and
                // the game then gets no remoteUrl.
                val baseUrl = RommRepository.toApiPath(snapshot.platformPath).toHttpUrlOrNull()
                val downloadUrl = if (baseUrl == null) {
                    null
                } else {
                    runCatching {
                        val builder = baseUrl.newBuilder()
                        // addPathSegments splits on '/', while addPathSegment encodes fileName as
                        // one segment, so slashes inside it are escaped.
                        builder.addPathSegments("api/roms/$romId/content")
                        builder.addPathSegment(fileName)
                        remoteFileId?.trim()?.takeIf { it.isNotBlank() }?.let {
                            // file_ids is added only when the file id is non-blank after trimming.
                            builder.addQueryParameter("file_ids", it)
                        }
                        builder.build().toString()
                    }.onFailure {
                        Log.w("RommRepository", "Unable to build RomM download URL for romId=$romId file=$fileName", it)
                    }.getOrNull()
                }
                
                Game(
                    id = gameId,
                    filterId = entry.id,
                    romId = consoleEntry.platformId,
                    uri = dataUri,
                    treeUri = treeUri,
                    displayName = displayName,
                    baseName = safeBase,
                    relativePath = safeRelPath,
                    title = safeBase,
                    fileName = fileName,
                    size = size,
                    lastModified = snapshot.lastModified,
                    quickHash = quickHash,
                    emulatorPackage = consoleEntry.emulatorName,
                    emulatorName = consoleEntry.commandLabel,
                    activityClass = consoleEntry.command,
                    sourceType = consoleEntry.routeType,
                    extensions = consoleEntry.packages,
                    remoteRomId = romId,
                    remotePlatformId = platformIdStrOuter,
                    fileReferenceId = remoteFileId,
                    fileReferenceName = fileName,
                    fileSize = file?.fileSizeBytes ?: rom.sizeBytes,
                    fileHash = file?.sha1Hash ?: rom.romFileName,
                    quickHashHint = file?.md5Hash ?: rom.romBaseName,
                    remoteUrl = downloadUrl,
                    coverUrl = rom.assets.coverUrl,
                    logoUrl = rom.assets.logoUrl,
                    ogImageUrl = rom.assets.ogImageUrl,
                    thumbnailUrl = rom.assets.thumbnailUrl,
                    remoteUpdatedAt = rom.lastModified
                )
            }.sortedWith(compareBy({ it.displayName.lowercase(Locale.ROOT) }, { it.relativePath }))
            val key = entry.id
            result[key] = games
        }
        return result
    }

    companion object {
        /**
         * Trims, drops trailing slashes, then one "/api" suffix: " x/api/ " becomes "x".
         */
        fun toApiPath(raw: String): String = raw.trim().trimEnd('/').removeSuffix("/api")

        /**
         * Keeps only lowercase letters and digits, e.g. "Game Boy-Advance" becomes
         * "gameboyadvance".
         */
        fun normalizeKey(value: String): String = value.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "")

        /**
         * Replaces each run of characters outside letters, digits, '.', '_' and '-' with '_',
         * strips edge underscores and lowercases: "Super Mario (USA).zip" becomes
         * "super_mario_usa_.zip". A blank result falls back to "rom_" plus a hex form of the
         * input's hashCode.
         */
        fun sanitizeFileName(value: String): String {
            val trimmed = value.trim()
            val pattern = Pattern.compile("[^A-Za-z0-9._-]+")
            val straightResult = pattern.matcher(trimmed).replaceAll("_").trim('_').lowercase(Locale.ROOT)
            if (straightResult.isBlank()) {
                return "rom_${toHex(value.hashCode())}"
            }
            return straightResult
        }
    }
}
