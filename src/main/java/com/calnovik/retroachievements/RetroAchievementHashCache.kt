/*
 * Keeps the on-disk state for RetroAchievements ROM hashing: a hash cache per tab (hashes.json),
 * one job file per tab and console under jobs/, a shared list of failed ROMs in the app files
 * directory, an enable preference per console in SharedPreferences, and a game list per console
 * under consoles/<id>/. computeRetroAchievementHashes hashes in process and reuses cached entries
 * whose lastModified and size still match. When memory runs high it saves what it has and hands
 * the remaining ROMs to scheduleRetroAchievementPrehash, which merges job entries into the job
 * file and calls enqueueRetroHashWork. waitForRetroAchievementHashes then polls the cache, the
 * failed list and the job file to report progress, and schedules again when progress stalls.
 * Writes go to the first of retroAchievementRootDirectories, while most clear functions walk every
 * root.
 */
package com.calnovik.retroachievements

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.util.Log
import com.calnovik.launcher.ui.common.sanitizeForAsset
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

internal const val HASH_CACHE_TAG = "RetroHashCache"

/**
 * SharedPreferences file holding one entry per console, keyed by the console id as a decimal
 * string, with an enum name as the value.
 */
private const val PREFS_CONSOLE_HASH = "retro_hash_preferences"

internal const val HASH_CACHE_FILE = "hashes.json"

/**
 * Resolved against context.filesDir rather than a RetroAchievements root, so one list serves every
 * tab and console.
 */
private const val FAILED_HASH_FILE = "retrohash_failed_entries.json"

/**
 * Cache files carrying any other version are discarded on read, so changing this value makes every
 * tab hash again.
 */
private const val HASH_CACHE_VERSION = 1

private const val JOB_STATE_VERSION = 1

/**
 * Limit on total PSS in MB. When PSS is above it, computeRetroAchievementHashes stops hashing in
 * process and offloads the remaining ROMs.
 */
internal const val MAX_PSS_MB_BEFORE_HASH = 400

/**
 * Used twice by the wait loop: as the time without progress before it schedules again, and as the
 * minimum gap between two such re-schedules.
 */
private const val HASH_STALL_RESTART_DELAY_MS = 10_000L

/**
 * Pause between disk polls in waitForRetroAchievementHashes.
 */
private const val HASH_POLL_INTERVAL_MS = 750L

/**
 * Only logs. Java heap figures come from Runtime and native heap figures from Debug, each divided
 * by 1 MiB with integer division.
 */
fun logMemoryStats(reason: String) {
    // Dalvik/ART
    val runtime = Runtime.getRuntime()
    val dalvikUsed = runtime.totalMemory() - runtime.freeMemory()
    val dalvikFree = runtime.freeMemory()
    val dalvikTotal = runtime.totalMemory()
    val dalvikMax = runtime.maxMemory()

    // Native heap
    val nativeAllocated = Debug.getNativeHeapAllocatedSize()
    val nativeFree = Debug.getNativeHeapFreeSize()
    val nativeSize = Debug.getNativeHeapSize()

    // Integer division truncates, so 1.9 MiB logs as 1MB and anything under 1 MiB logs as 0MB.
    val mb = 1024 * 1024L
    Log.d(
        HASH_CACHE_TAG,
        "Mem[$reason] used=${dalvikUsed / mb}MB free=${dalvikFree / mb}MB total=${dalvikTotal / mb}MB max=${dalvikMax / mb}MB " +
                "nativeUsed=${nativeAllocated / mb}MB nativeFree=${nativeFree / mb}MB nativeSize=${nativeSize / mb}MB"
    )
}

/**
 * Returns total PSS in whole MB. computeRetroAchievementHashes compares this value with
 * MAX_PSS_MB_BEFORE_HASH, so it is used for more than logging.
 */
fun logMemoryPss(reason: String): Int {
    val info = Debug.MemoryInfo()
    Debug.getMemoryInfo(info)

    // هر کدام در KB برگشت داده میشن
    val totalMb = info.totalPss / 1024
    val dalvikMb = info.dalvikPss / 1024
    val nativeMb = info.nativePss / 1024
    val otherMb  = info.otherPss / 1024

    Log.d(
        HASH_CACHE_TAG,
        "PSS[$reason] total=${totalMb}MB dalvik=${dalvikMb}MB native=${nativeMb}MB other=${otherMb}MB"
    )
    return totalMb
}

/**
 * Returns null when the ActivityManager service is unavailable or any call throws; the failure is
 * logged at warn level and never propagates.
 */
fun captureSystemMemory(context: Context, reason: String): SystemMemorySnapshot? = runCatching {
    val am = context.getSystemService(ActivityManager::class.java) ?: return@runCatching null
    val memInfo = ActivityManager.MemoryInfo()
    am.getMemoryInfo(memInfo)
    // totalMem and availMem are in bytes; they are reduced to whole MB for the log and the
    // snapshot.
    val totalMb = memInfo.totalMem / (1024 * 1024)
    val availMb = memInfo.availMem / (1024 * 1024)
    Log.d(
        HASH_CACHE_TAG,
        "SysMem[$reason] total=${totalMb}MB avail=${availMb}MB lowMemory=${memInfo.lowMemory}"
    )
    SystemMemorySnapshot(totalMb, availMb, memInfo.lowMemory)
}.onFailure { error ->
    Log.w(HASH_CACHE_TAG, "Unable to read ActivityManager.MemoryInfo for $reason", error)
}.getOrNull()

internal const val MAX_ATTEMPTS_PER_ROM = 1

private fun failedEntriesFile(context: Context): File = File(context.filesDir, FAILED_HASH_FILE)

/**
 * A missing or blank file gives an empty list, and any read or JSON error is logged and also gives
 * an empty list. A corrupt file therefore looks the same as having no failures.
 */
fun loadFailedRetroHashEntries(context: Context): List<RetroHashFailedEntry> {
    val file = failedEntriesFile(context)
    if (!file.exists()) return emptyList()
    return runCatching {
        file.reader().use { reader ->
            val json = reader.readText()
            if (json.isBlank()) emptyList() else JSONArray(json).let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        // Entries that are not objects, lack a uri or have a missing or negative
                        // consoleId are dropped one by one, so a single bad entry does not discard
                        // the rest.
                        val obj = array.optJSONObject(index) ?: continue
                        val uri = obj.optString("uri").takeIf { it.isNotBlank() } ?: continue
                        // optString returns an empty string for an absent key, so the has() check
                        // is what keeps a missing name null instead of "".
                        val displayName = obj.optString("displayName").takeIf { obj.has("displayName") }
                        val consoleId = obj.optInt("consoleId", -1).takeIf { it >= 0 } ?: continue
                        // A missing or negative size is read as 0 rather than dropping the entry.
                        val sizeBytes = obj.optLong("sizeBytes", -1L).takeIf { it >= 0 } ?: 0L
                        val lastError = obj.optString("lastError").takeIf { obj.has("lastError") }
                        // A missing timestamp falls back to the time of this read. Such an entry
                        // gets a new timestamp on every load until it is saved with one.
                        val firstFailure = obj.optLong("firstFailureTimestamp", System.currentTimeMillis())
                        add(
                            RetroHashFailedEntry(
                                uri = uri,
                                displayName = displayName,
                                consoleId = consoleId,
                                sizeBytes = sizeBytes,
                                lastError = lastError,
                                firstFailureTimestamp = firstFailure,
                            ),
                        )
                    }
                }
            }
        }
    }.getOrElse { error ->
        Log.e(HASH_CACHE_TAG, "Unable to read failed RA hash entries", error)
        emptyList()
    }
}

/**
 * Replaces the whole file with the given list. Write errors are logged and swallowed, so callers
 * cannot tell whether the save succeeded.
 */
fun saveFailedRetroHashEntries(context: Context, entries: List<RetroHashFailedEntry>) {
    val file = failedEntriesFile(context)
    val array = JSONArray()
    entries.forEach { entry ->
        val obj = JSONObject().apply {
            put("uri", entry.uri)
            // Null fields are left out entirely, which the loader's has() checks turn back into
            // null.
            entry.displayName?.let { put("displayName", it) }
            put("consoleId", entry.consoleId)
            put("sizeBytes", entry.sizeBytes)
            entry.lastError?.let { put("lastError", it) }
            put("firstFailureTimestamp", entry.firstFailureTimestamp)
        }
        array.put(obj)
    }
    runCatching {
        file.writer().use { writer ->
            writer.write(array.toString())
        }
    }.onFailure { error ->
        Log.e(HASH_CACHE_TAG, "Unable to write failed RA hash entries", error)
    }
}

/**
 * Upserts by the key "uri|consoleId". A repeated failure replaces the stored entry but keeps the
 * earliest firstFailureTimestamp. For example, a stored entry at 1000 plus a new failure at 5000
 * is saved with the new error and 1000.
 */
fun addFailedRetroHashEntry(context: Context, failed: RetroHashFailedEntry) {
    val existing = loadFailedRetroHashEntries(context)
    val key = "${failed.uri}|${failed.consoleId}"
    // associateBy keeps the last of any duplicate keys already in the file, so saving here also
    // collapses duplicates.
    val updated = existing.associateBy { "${it.uri}|${it.consoleId}" }
        .toMutableMap()
    val previous = updated[key]
    updated[key] = failed.copy(
        firstFailureTimestamp = previous?.firstFailureTimestamp ?: failed.firstFailureTimestamp,
    )
    saveFailedRetroHashEntries(context, updated.values.toList())
}

/**
 * A console with no stored value, or with a stored name that is not a valid enum constant, reads
 * as UNSET.
 */
fun getConsoleHashPreference(context: Context, consoleId: Int): ConsoleHashPreference {
    val prefs = context.getSharedPreferences(PREFS_CONSOLE_HASH, Context.MODE_PRIVATE)
    val stored = prefs.getString(consoleId.toString(), null) ?: return ConsoleHashPreference.UNSET
    return runCatching { ConsoleHashPreference.valueOf(stored) }
        .getOrDefault(ConsoleHashPreference.UNSET)
}

fun setConsoleHashPreference(context: Context, consoleId: Int, preference: ConsoleHashPreference) {
    context.getSharedPreferences(PREFS_CONSOLE_HASH, Context.MODE_PRIVATE).edit()
        .putString(consoleId.toString(), preference.name)
        .apply()
}

/**
 * Keys that are not integers and values that are not strings are skipped. Unknown enum names are
 * kept and mapped to UNSET.
 */
fun getAllConsoleHashPreferences(context: Context): Map<Int, ConsoleHashPreference> {
    val prefs = context.getSharedPreferences(PREFS_CONSOLE_HASH, Context.MODE_PRIVATE)
    return prefs.all.mapNotNull { (key, value) ->
        val consoleId = key.toIntOrNull() ?: return@mapNotNull null
        val stored = value as? String ?: return@mapNotNull null
        val pref = runCatching { ConsoleHashPreference.valueOf(stored) }
            .getOrDefault(ConsoleHashPreference.UNSET)
        consoleId to pref
    }.toMap()
}

/**
 * The first time a console is checked, its UNSET preference is written as ENABLED, so hashing is
 * opt-out. An explicit DISABLED is left alone.
 */
private fun ensureDefaultConsoleHashPreference(context: Context, consoleId: Int): ConsoleHashPreference {
    val current = getConsoleHashPreference(context, consoleId)
    if (current == ConsoleHashPreference.UNSET) {
        setConsoleHashPreference(context, consoleId, ConsoleHashPreference.ENABLED)
        return ConsoleHashPreference.ENABLED
    }
    return current
}

/**
 * Reads only the first root. Returns an empty map when there is no root, no cache or an unparsable
 * one, or when the cache was written for another console. A cache without a consoleId is accepted
 * for any console.
 */
suspend fun loadCachedRetroAchievementHashes(
    context: Context,
    tabLabel: String,
    consoleId: Int,
): Map<String, RetroAchievementRomHash> = withContext(Dispatchers.IO) {
    // Every function here applies the same "roms" fallback to an empty sanitized label, so they
    // all agree on the tab directory.
    val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
    val retroRoot = retroAchievementRootDirectories(context).firstOrNull()
        ?: return@withContext emptyMap()
    val platformDir = File(retroRoot, sanitizedLabel)
    val cacheFile = File(platformDir, HASH_CACHE_FILE)
    val existing = loadExistingCache(cacheFile) ?: return@withContext emptyMap()
    if (existing.consoleId != null && existing.consoleId != consoleId) {
        return@withContext emptyMap()
    }
    return@withContext existing.entries.toMap()
}

/**
 * Deletes the tab's hashes.json under every root, not only the first. Deletion failures are
 * ignored.
 */
fun clearRetroAchievementHashCache(context: Context, tabLabel: String) {
    val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
    retroAchievementRootDirectories(context).forEach { dir ->
        val platformDir = File(dir, sanitizedLabel)
        val cacheFile = File(platformDir, HASH_CACHE_FILE)
        if (cacheFile.exists()) {
            runCatching { cacheFile.delete() }
        }
    }
}

/**
 * Deletes the hash cache of every tab whose cache was written for [consoleId].
 */
fun clearRetroAchievementHashCache(context: Context, consoleId: Int) {
    // Each cache is parsed to read its consoleId, so caches that cannot be parsed or that have no
    // consoleId are never deleted by this overload.
    retroAchievementRootDirectories(context).forEach { root ->
        root.listFiles()?.filter { it.isDirectory }?.forEach { platformDir ->
            val cacheFile = File(platformDir, HASH_CACHE_FILE)
            if (cacheFile.exists() && loadExistingCache(cacheFile)?.consoleId == consoleId) {
                runCatching { cacheFile.delete() }
            }
        }
    }
}

/**
 * Walks every subdirectory of every root, whatever tab or console it belongs to.
 */
fun clearAllRetroAchievementHashCaches(context: Context) {
    retroAchievementRootDirectories(context).forEach { root ->
        root.listFiles()?.filter { it.isDirectory }?.forEach { platformDir ->
            val cacheFile = File(platformDir, HASH_CACHE_FILE)
            if (cacheFile.exists()) {
                runCatching { cacheFile.delete() }
            }
        }
    }
}

/**
 * Runs on IO and reports progress on Main. The returned map holds only ROMs from roms that end up
 * with a hash, and saveCache overwrites the file with exactly that map, so cached hashes for ROMs
 * no longer in the list are dropped. Returns early, with partial results, on a memory gate or
 * OutOfMemoryError.
 */
suspend fun computeRetroAchievementHashes(
    context: Context,
    tabLabel: String,
    consoleId: Int,
    roms: List<RomItem>,
    onProgress: suspend (processed: Int, total: Int) -> Unit,
): Map<String, RetroAchievementRomHash> = withContext(Dispatchers.IO) {
    val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
    val retroRoot = retroAchievementRootDirectories(context).firstOrNull()
        ?: run {
            Log.w(HASH_CACHE_TAG, "No RetroAchievements storage directory available")
            return@withContext emptyMap()
        }
    val platformDir = File(retroRoot, sanitizedLabel)
    // Creates the tab directory up front. saveCache also creates missing parents, so a failure
    // here is not fatal by itself.
    if (!platformDir.exists()) {
        runCatching { platformDir.mkdirs() }
    }
    val cacheFile = File(platformDir, HASH_CACHE_FILE)

    val cache = loadExistingCache(cacheFile)
    // A cache written for another console contributes nothing, so every ROM is hashed again and
    // the save at the end replaces the file.
    val existingEntries: Map<String, RetroAchievementRomHash> = when {
        cache == null -> mutableMapOf()
        cache.consoleId != null && cache.consoleId != consoleId -> {
            Log.i(HASH_CACHE_TAG, "Console changed for tab $tabLabel, invalidating cache")
            mutableMapOf()
        }
        else -> cache.entries
    }

    val results = mutableMapOf<String, RetroAchievementRomHash>()
    val total = roms.size

    // With no ROMs the cache ends up empty either way: a missing or already empty cache file is
    // deleted, and a non-empty one is overwritten with no entries.
    if (total == 0) {
        withContext(Dispatchers.Main) {
            onProgress(0, 0)
        }
        if (cache == null || cache.entries.isEmpty()) {
            runCatching { cacheFile.delete() }
        } else {
            saveCache(cacheFile, consoleId, results)
        }
        return@withContext results
    }

    Log.i(HASH_CACHE_TAG, "Computing RetroAchievements hashes for $total ROMs on tab '$tabLabel'")
    roms.forEachIndexed { index, rom ->
        yield() // to allow cancellation
        val key = rom.id
        val existing = existingEntries[key]
        // A cached hash is reused only when both lastModified and sizeBytes equal the ROM's
        // current values. Any change, or a missing entry, leads to the memory gate and a fresh
        // hash.
        val computed = when {
            existing != null &&
                    existing.lastModified == rom.lastModified &&
                    existing.sizeBytes == rom.sizeBytes -> {
                Log.d(HASH_CACHE_TAG, "Using cached hash for ${rom.displayName}")
                existing
            }
            else -> {
                logMemoryStats("Before hash ${rom.displayName}")
                val pssMb = logMemoryPss("Before hash ${rom.displayName}")
                val sysMemory = captureSystemMemory(context, "Before hash ${rom.displayName}")
                val lowMemory = sysMemory?.isLowMemory == true
                // Checked before every ROM that needs hashing. In both branches the partial
                // results are saved and progress reports results.size rather than index, so the
                // bar shows what was actually produced.
                if (lowMemory || pssMb > MAX_PSS_MB_BEFORE_HASH) {
                    Log.w(
                        HASH_CACHE_TAG,
                        "RA hash gate triggered before ${rom.displayName}: lowMemory=$lowMemory totalPss=${pssMb}MB (limit=$MAX_PSS_MB_BEFORE_HASH MB)"
                    )
                    // Saving before returning keeps the hashes finished so far, and lets the
                    // scheduled job skip ROMs already present in the cache.
                    saveCache(cacheFile, consoleId, results)
                    if (lowMemory) {
                        withContext(Dispatchers.Main) {
                            onProgress(results.size, total)
                        }
                        return@withContext results
                    } else {
                        // Includes the current ROM. With 30 ROMs and the gate firing at index 12,
                        // ROMs 12 through 29 (18 items) are handed over.
                        val remaining = roms.subList(index, total)
                        Log.i(
                            HASH_CACHE_TAG,
                            "Offloading ${remaining.size} remaining ROMs to RetroHashService for tab='$tabLabel'",
                        )
                        // This suspends until the job file is written. It may do nothing if the
                        // console's preference is not ENABLED.
                        scheduleRetroAchievementPrehash(context, tabLabel, consoleId, remaining)
                        withContext(Dispatchers.Main) {
                            onProgress(results.size, total)
                        }
                        return@withContext results
                    }
                }
                Log.i(HASH_CACHE_TAG, "Hashing ${rom.displayName} (${rom.romUri})")
                val hash = try {
                    RetroAchievementsHash.computeHash(context, rom.romUri, consoleId)
                } catch (error: OutOfMemoryError) {
                    Log.e(HASH_CACHE_TAG, "OutOfMemory hashing ${rom.displayName}, aborting hash pass early", error)
                    return@withContext results
                } catch (error: Throwable) {
                    Log.e(HASH_CACHE_TAG, "Error hashing ${rom.displayName} (${rom.romUri}): ${error.message}", error)
                    null
                }
                // Stores the ROM's current lastModified and size so the next pass can recognise it
                // as unchanged.
                hash?.let { RetroAchievementRomHash(it, rom.lastModified, rom.sizeBytes) }
            }
        }
        computed?.let { results[key] = it }
        withContext(Dispatchers.Main) {
            onProgress(index + 1, total)
        }
        // ثبت حافظه هر N عدد یا در end
        if (((index + 1) % 10 == 0) || index == total - 1) {
            val tag = "Progress ${index + 1}/$total"
            logMemoryStats(tag)
            logMemoryPss(tag)
            captureSystemMemory(context, tag)
        }
    }
    saveCache(cacheFile, consoleId, results)
    return@withContext results
}

/**
 * Returns null for a missing, blank or unreadable file. JSON errors are handled inside
 * parseCacheJson, which also returns null.
 */
fun loadExistingCache(file: File): LoadedHashCache? {
    if (!file.exists()) return null
    return try {
        file.reader().use { reader ->
            val json = reader.readText()
            if (json.isBlank()) null else parseCacheJson(json)
        }
    } catch (error: IOException) {
        Log.e(HASH_CACHE_TAG, "Unable to read hash cache", error)
        null
    }
}

private fun parseCacheJson(raw: String): LoadedHashCache? {
    return try {
        val root = JSONObject(raw)
        // A file without a version field is treated as the current version rather than rejected.
        val version = root.optInt("version", HASH_CACHE_VERSION)
        if (version != HASH_CACHE_VERSION) {
            Log.i(HASH_CACHE_TAG, "Discarding incompatible hash cache version $version")
            return null
        }
        // An absent or negative consoleId becomes null, which the callers treat as valid for any
        // console.
        val consoleId = when {
            !root.has("consoleId") -> null
            else -> root.optInt("consoleId", -1).takeIf { it >= 0 }
        }
        // Without an entries object the cache is still returned, empty but with its consoleId.
        val entriesObj = root.optJSONObject("entries") ?: return LoadedHashCache(consoleId, mutableMapOf())
        val keyIterator = entriesObj.keys()
        val map = mutableMapOf<String, RetroAchievementRomHash>()
        while (keyIterator.hasNext()) {
            val key = keyIterator.next()
            val entryObj = entriesObj.optJSONObject(key) ?: continue
            // Entries without a hash are skipped. A missing lastModified or size is read as -1, so
            // such an entry is reused only if the ROM reports those same values.
            val hash = entryObj.optString("hash").takeIf { it.isNotBlank() } ?: continue
            val lastModified = entryObj.optLong("lastModified", -1L)
            val size = entryObj.optLong("size", -1L)
            map[key] = RetroAchievementRomHash(hash, lastModified, size)
        }
        LoadedHashCache(consoleId, map)
    } catch (error: JSONException) {
        Log.e(HASH_CACHE_TAG, "Invalid hash cache JSON", error)
        null
    }
}

/**
 * Rewrites the whole file from entries and creates missing parent directories first. IO errors are
 * logged, not thrown.
 */
fun saveCache(
    file: File,
    consoleId: Int,
    entries: Map<String, RetroAchievementRomHash>,
) {
    file.parentFile?.takeIf { !it.exists() }?.let { parent ->
        runCatching { parent.mkdirs() }
    }
    val root = JSONObject()
    root.put("version", HASH_CACHE_VERSION)
    // The console is always recorded so that later loads can detect a console change for the tab.
    root.put("consoleId", consoleId)
    val entriesJson = JSONObject()
    entries.forEach { (key, value) ->
        val obj = JSONObject()
        obj.put("hash", value.hash)
        obj.put("lastModified", value.lastModified)
        obj.put("size", value.sizeBytes)
        entriesJson.put(key, obj)
    }
    root.put("entries", entriesJson)
    try {
        file.writer().use { writer ->
            writer.write(root.toString())
        }
    } catch (error: IOException) {
        Log.e(HASH_CACHE_TAG, "Unable to write hash cache", error)
    }
}

/**
 * Turns ROMs without a cached hash into job entries, merges them into the tab's job file and
 * enqueues the worker. Does nothing when there is no root or when the console preference, after
 * defaulting UNSET to ENABLED, is not ENABLED.
 */
suspend fun scheduleRetroAchievementPrehash(
    context: Context,
    tabLabel: String,
    consoleId: Int,
    roms: List<RomItem>,
) = withContext(Dispatchers.IO) {
    val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
    val retroRoot = retroAchievementRootDirectories(context).firstOrNull() ?: run {
        Log.w(HASH_CACHE_TAG, "No RetroAchievements storage directory available for prehash")
        return@withContext
    }

    val hashMode = ensureDefaultConsoleHashPreference(context, consoleId)
    if (hashMode != ConsoleHashPreference.ENABLED) {
        Log.i(
            HASH_CACHE_TAG,
            "Skipping auto RA prehash for tab=$tabLabel consoleId=$consoleId due to preference=$hashMode",
        )
        return@withContext
    }

    val platformDir = File(retroRoot, sanitizedLabel)
    val cache = loadExistingCache(File(platformDir, HASH_CACHE_FILE))
    // A cache written for another console counts as empty, so every ROM is queued.
    val cachedEntries: Map<String, RetroAchievementRomHash> = when {
        cache == null -> mutableMapOf()
        cache.consoleId != null && cache.consoleId != consoleId -> mutableMapOf()
        else -> cache.entries
    }

    // Here a ROM counts as done whenever its id is in the cache. Unlike
    // computeRetroAchievementHashes, lastModified and size are not compared.
    val newEntries = roms.mapNotNull { rom ->
        val key = rom.id
        if (cachedEntries[key] != null) return@mapNotNull null
        RetroHashJobEntry(
            cacheKey = key,
            uri = rom.romUri.toString(),
            sizeBytes = rom.sizeBytes,
            lastModified = rom.lastModified,
            consoleId = consoleId,
            displayName = rom.displayName,
            path = rom.assetRelativePath,
        )
    }

    val jobFile = jobFileForTab(retroRoot, tabLabel, consoleId)
    val existingState = loadJobState(jobFile)
    // The linked map keeps the order of the existing job. A new entry with the same cacheKey
    // replaces the stored one, along with whatever attemptCount and lastError it carried.
    val merged = linkedMapOf<String, RetroHashJobEntry>()
    // A stored job is merged only if both its console and its tab match. Otherwise its entries are
    // dropped and the file is overwritten.
    existingState?.takeIf { it.consoleId == consoleId && it.tabLabel == tabLabel }
        ?.entries
        ?.forEach { entry -> merged[entry.cacheKey] = entry }
    newEntries.forEach { entry -> merged[entry.cacheKey] = entry }

    // Returns early only when both the old job and the new entries are empty. An existing job with
    // nothing new is still rewritten and the worker enqueued again.
    if (merged.isEmpty()) {
        Log.i(HASH_CACHE_TAG, "scheduleRetroAchievementPrehash: nothing to hash for $tabLabel")
        return@withContext
    }

    val state = RetroHashJobState(
        tabLabel = tabLabel,
        consoleId = consoleId,
        entries = merged.values.toList(),
    )
    saveJobState(jobFile, state)
    Log.i(
        HASH_CACHE_TAG,
        "Scheduled RA prehash job for tab=$tabLabel consoleId=$consoleId entries=${state.entries.size}",
    )
    enqueueRetroHashWork(context)
}

/**
 * Same queueing as scheduleRetroAchievementPrehash, but it skips the preference check entirely. It
 * runs in a new, unowned CoroutineScope, so it returns before the job file is written and callers
 * cannot await it.
 */
fun scheduleConsoleRetroAchievementPrehash(
    context: Context,
    tabLabel: String,
    consoleId: Int,
    roms: List<RomItem>,
) {
    CoroutineScope(Dispatchers.IO).launch {
        val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
        val retroRoot = retroAchievementRootDirectories(context).firstOrNull() ?: return@launch

        val platformDir = File(retroRoot, sanitizedLabel)
        val cache = loadExistingCache(File(platformDir, HASH_CACHE_FILE))
        val cachedEntries: Map<String, RetroAchievementRomHash> = when {
            cache == null -> mutableMapOf()
            cache.consoleId != null && cache.consoleId != consoleId -> mutableMapOf()
            else -> cache.entries
        }

        val newEntries = roms.mapNotNull { rom ->
            val key = rom.id
            if (cachedEntries[key] != null) return@mapNotNull null
            RetroHashJobEntry(
                cacheKey = key,
                uri = rom.romUri.toString(),
                sizeBytes = rom.sizeBytes,
                lastModified = rom.lastModified,
                consoleId = consoleId,
                displayName = rom.displayName,
                path = rom.assetRelativePath,
            )
        }

        // Unlike the suspend version, this returns when there are no new entries, so an existing
        // job is not re-enqueued from here.
        if (newEntries.isEmpty()) {
            return@launch
        }

        val jobFile = jobFileForTab(retroRoot, tabLabel, consoleId)
        val existingState = loadJobState(jobFile)
        val merged = linkedMapOf<String, RetroHashJobEntry>()
        existingState?.takeIf { it.consoleId == consoleId && it.tabLabel == tabLabel }
            ?.entries
            ?.forEach { entry -> merged[entry.cacheKey] = entry }
        newEntries.forEach { entry -> merged[entry.cacheKey] = entry }

        val state = RetroHashJobState(
            tabLabel = tabLabel,
            consoleId = consoleId,
            entries = merged.values.toList(),
        )
        saveJobState(jobFile, state)
        enqueueRetroHashWork(context)
    }
}

/**
 * Creates the jobs directory as a side effect, even when only reading. Files are named per
 * console, for example console 7 maps to jobs/ra_hash_job_console_7.json in the tab directory.
 */
fun jobFileForTab(root: File, tabLabel: String, consoleId: Int): File {
    val sanitizedLabel = sanitizeForAsset(tabLabel).ifEmpty { "roms" }
    val platformDir = File(root, sanitizedLabel)
    val jobsDir = File(platformDir, "jobs")
    if (!jobsDir.exists()) {
        runCatching { jobsDir.mkdirs() }
    }
    return File(jobsDir, "ra_hash_job_console_${consoleId}.json")
}

/**
 * Returns null for a missing, blank or unreadable file. Invalid JSON and wrong versions are
 * rejected by parseJobState.
 */
fun loadJobState(file: File): RetroHashJobState? {
    if (!file.exists()) return null
    return try {
        file.reader().use { reader ->
            val text = reader.readText()
            if (text.isBlank()) null else parseJobState(text)
        }
    } catch (error: IOException) {
        Log.e(HASH_CACHE_TAG, "Unable to read job state", error)
        null
    }
}

/**
 * Overwrites the job file with the full state. displayName is always written, while path and
 * lastError are left out when null. Write errors are logged.
 */
fun saveJobState(file: File, state: RetroHashJobState) {
    file.parentFile?.takeIf { !it.exists() }?.let { parent ->
        runCatching { parent.mkdirs() }
    }
    val root = JSONObject().apply {
        put("version", JOB_STATE_VERSION)
        put("tabLabel", state.tabLabel)
        put("consoleId", state.consoleId)
        val array = JSONArray()
        state.entries.forEach { entry ->
            val obj = JSONObject().apply {
                put("cacheKey", entry.cacheKey)
                put("uri", entry.uri)
                put("sizeBytes", entry.sizeBytes)
                put("lastModified", entry.lastModified)
                put("consoleId", entry.consoleId)
                put("displayName", entry.displayName)
                entry.path?.let { put("path", it) }
                put("attemptCount", entry.attemptCount)
                entry.lastError?.let { put("lastError", it) }
            }
            array.put(obj)
        }
        put("entries", array)
    }
    runCatching {
        file.writer().use { writer ->
            writer.write(root.toString())
        }
    }.onFailure { error ->
        Log.e(HASH_CACHE_TAG, "Unable to write job state", error)
    }
}

/**
 * Rejects the whole job when the tab label is blank or the consoleId is not above zero; the cache
 * and failed-list parsers accept zero. Individual bad entries are skipped.
 */
private fun parseJobState(raw: String): RetroHashJobState? {
    return try {
        val root = JSONObject(raw)
        val version = root.optInt("version", JOB_STATE_VERSION)
        if (version != JOB_STATE_VERSION) {
            Log.i(HASH_CACHE_TAG, "Discarding incompatible job state version $version")
            return null
        }
        val tabLabel = root.optString("tabLabel").takeIf { it.isNotBlank() } ?: return null
        val consoleId = root.optInt("consoleId", -1).takeIf { it > 0 } ?: return null
        val entriesArray = root.optJSONArray("entries") ?: JSONArray()
        val entries = buildList {
            for (index in 0 until entriesArray.length()) {
                val obj = entriesArray.optJSONObject(index) ?: continue
                val cacheKey = obj.optString("cacheKey").takeIf { it.isNotBlank() } ?: continue
                val uri = obj.optString("uri").takeIf { it.isNotBlank() } ?: continue
                // Entries with a missing or negative size are dropped, but a missing lastModified
                // becomes 0.
                val sizeBytes = obj.optLong("sizeBytes", -1L).takeIf { it >= 0 } ?: continue
                val lastModified = obj.optLong("lastModified", -1L).takeIf { it >= 0 } ?: 0L
                // An entry without its own consoleId inherits the job's.
                val entryConsoleId = obj.optInt("consoleId", consoleId)
                val displayName = obj.optString("displayName")
                val path = obj.optString("path").takeIf { obj.has("path") }
                // Negative attempt counts are clamped to 0.
                val attemptCount = obj.optInt("attemptCount", 0).coerceAtLeast(0)
                val lastError = obj.optString("lastError").takeIf { obj.has("lastError") }
                add(
                    RetroHashJobEntry(
                        cacheKey = cacheKey,
                        uri = uri,
                        sizeBytes = sizeBytes,
                        lastModified = lastModified,
                        consoleId = entryConsoleId,
                        displayName = displayName,
                        path = path,
                        attemptCount = attemptCount,
                        lastError = lastError,
                    )
                )
            }
        }
        RetroHashJobState(tabLabel, consoleId, entries)
    } catch (error: JSONException) {
        Log.e(HASH_CACHE_TAG, "Invalid job state JSON", error)
        null
    }
}

/**
 * Schedules the hashing and then polls disk until every ROM is either cached or failed, reporting
 * progress on Main. The loop has no timeout; it ends on completion or when the calling coroutine
 * is cancelled at delay or at a Main dispatch.
 */
suspend fun waitForRetroAchievementHashes(
    context: Context,
    tabLabel: String,
    consoleId: Int,
    roms: List<RomItem>,
    onProgress: suspend (processed: Int, total: Int) -> Unit,
    bypassPreference: Boolean = false,
) = withContext(Dispatchers.IO) {
    val total = roms.size
    if (total == 0) {
        withContext(Dispatchers.Main) { onProgress(0, 0) }
        return@withContext
    }

    // The bypass path returns before its job file exists, so early polls can see no pending job
    // yet.
    if (bypassPreference) {
        scheduleConsoleRetroAchievementPrehash(context, tabLabel, consoleId, roms)
    } else {
        scheduleRetroAchievementPrehash(context, tabLabel, consoleId, roms)
        // Read after scheduling because scheduleRetroAchievementPrehash may have just turned UNSET
        // into ENABLED.
        val hashMode = getConsoleHashPreference(context, consoleId)
        if (hashMode != ConsoleHashPreference.ENABLED) {
            Log.i(
                HASH_CACHE_TAG,
                "Not waiting for RA hashes for tab=$tabLabel consoleId=$consoleId due to preference=$hashMode",
            )
            return@withContext
        }
    }

    var lastProcessed = -1
    var lastProgressAt = System.currentTimeMillis()
    var lastRestartAt = 0L
    while (true) {
        // Every poll rereads all three files, because the worker updates them outside this
        // coroutine.
        val cachedMap = runCatching { loadCachedRetroAchievementHashes(context, tabLabel, consoleId) }
            .getOrDefault(emptyMap())
        val failedMap = loadFailedRetroHashEntries(context)
            .filter { it.consoleId == consoleId }
            .associateBy { it.uri }
        val pendingState = loadJobStateForTab(context, tabLabel, consoleId)
        val rawPendingCount = pendingState?.entries?.size ?: 0
        val readyCount = roms.count { cachedMap.containsKey(it.id) }
        val failedCount = roms.count { failedMap.containsKey(it.romUri.toString()) }
        // The pending job caps progress. With 20 ROMs, 12 cached, 3 failed and 8 still in the job
        // file: min(15, 20) = 15, then min(20 - 8, 15) = 12, so 8 are reported pending.
        var processed = minOf(readyCount + failedCount, total)
        if (rawPendingCount > 0) {
            processed = minOf(total - rawPendingCount, processed)
        }
        val pending = total - processed
        withContext(Dispatchers.Main) { onProgress(processed, total) }
        if (pending <= 0) {
            if (processed < total) {
                Log.w(
                    HASH_CACHE_TAG,
                    "RA hashing finished with skipped/failed items: processed=$processed total=$total tab=$tabLabel",
                )
            }
            break
        }
        val now = System.currentTimeMillis()
        // Stall handling: if progress last changed at t=0 and nothing moves, scheduling runs again
        // at t=10s and not before t=20s after that. lastRestartAt starts at 0, so the first
        // restart is never held back.
        if (processed > lastProcessed) {
            lastProcessed = processed
            lastProgressAt = now
        } else if (now - lastProgressAt >= HASH_STALL_RESTART_DELAY_MS &&
            now - lastRestartAt >= HASH_STALL_RESTART_DELAY_MS
        ) {
            Log.w(
                HASH_CACHE_TAG,
                "RA hash progress stalled for ${now - lastProgressAt}ms at $processed/$total; restarting worker for tab=$tabLabel consoleId=$consoleId",
            )
            if (bypassPreference) {
                scheduleConsoleRetroAchievementPrehash(context, tabLabel, consoleId, roms)
            } else {
                scheduleRetroAchievementPrehash(context, tabLabel, consoleId, roms)
            }
            lastRestartAt = now
        }
        delay(HASH_POLL_INTERVAL_MS)
    }
}

/**
 * Collects every entry from every job file under every root and tab directory, with no filtering
 * by tab or console. Unreadable job files are skipped.
 */
private fun loadPendingRetroHashEntries(context: Context): List<RetroHashJobEntry> {
    val results = mutableListOf<RetroHashJobEntry>()
    retroAchievementRootDirectories(context).forEach { root ->
        root.listFiles()
            ?.filter { it.isDirectory }
            ?.forEach { platformDir ->
                val jobsDir = File(platformDir, "jobs")
                if (!jobsDir.exists() || !jobsDir.isDirectory) return@forEach
                jobsDir.listFiles()
                    ?.filter { it.isFile && it.name.startsWith("ra_hash_job_console_") }
                    ?.forEach { jobFile ->
                        val state = loadJobState(jobFile) ?: return@forEach
                        results.addAll(state.entries)
                    }
            }
    }
    return results
}

/**
 * Consoles with no stored preference count as ENABLED here, and this does not write the default.
 * pendingCount is the total minus the ROMs found in job files and minus the failed ones, floored
 * at zero. For example, 50 ROMs with 10 in jobs and 5 failed gives 35.
 */
fun buildRetroHashSummary(
    context: Context,
    allRomsByConsole: Map<Int, List<RomItem>>,
): RetroHashGlobalSummary {
    val failed = loadFailedRetroHashEntries(context).groupBy { it.consoleId }
    val pendingEntries = loadPendingRetroHashEntries(context).groupBy { it.consoleId }
    val preferences = getAllConsoleHashPreferences(context)
    var totalQueued = 0
    var totalPending = 0
    var totalFailed = 0
    val perConsole = allRomsByConsole.map { (consoleId, rroms) ->
        val pref = preferences[consoleId] ?: ConsoleHashPreference.ENABLED
        val total = rroms.size
        val failedEntriesForConsole = failed[consoleId].orEmpty()
        val pendingForConsole = pendingEntries[consoleId].orEmpty()
        // Job and failed entries are matched to ROMs by URI string, with a linear scan of the ROMs
        // for each entry.
        val rawPending = pendingForConsole.count { pending -> rroms.any { rom -> rom.romUri.toString() == pending.uri } }
        val failedCount = failedEntriesForConsole.count { f -> rroms.any { rom -> rom.romUri.toString() == f.uri } }
        val disabled = pref == ConsoleHashPreference.DISABLED
        // A ROM that is both in a job and failed is subtracted twice, and coerceAtLeast keeps the
        // result from going negative.
        val pendingCount = if (disabled) 0 else (total - rawPending - failedCount).coerceAtLeast(0)
        // Disabled consoles are listed but left out of the global totals
        if (!disabled) {
            totalQueued += total
            totalPending += pendingCount
            totalFailed += failedCount
        }
        ConsoleHashSummary(
            consoleId,
            rroms.firstOrNull()?.platformId,
            total,
            pendingCount,
            failedCount,
            disabled,
        )
    }

    return RetroHashGlobalSummary(
        totalQueued,
        totalPending,
        totalFailed,
        perConsole,
    )
}

/**
 * Uses only the first root. Returns null when the file is missing or when its stored tab or
 * console differ from the request. jobFileForTab may create the jobs directory.
 */
fun loadJobStateForTab(context: Context, tabLabel: String, consoleId: Int): RetroHashJobState? {
    val root = retroAchievementRootDirectories(context).firstOrNull() ?: return null
    val jobFile = jobFileForTab(root, tabLabel, consoleId)
    return loadJobState(jobFile)?.takeIf { it.consoleId == consoleId && it.tabLabel == tabLabel && jobFile.exists() }
}

private const val GAME_LIST_CACHE_VERSION = 1

private const val GAME_LIST_FILE = "games.json"

/**
 * Tries each root in order and returns the first list that parses. Read or parse failures fall
 * through to the next root, and null means none worked.
 */
fun loadRetroAchievementConsoleGameList(context: Context, consoleId: Int): RetroAchievementConsoleGameList? {
    retroAchievementRootDirectories(context).forEach { root ->
        val file = consoleGameListFile(root, consoleId)
        if (!file.exists()) return@forEach
        val parsed = runCatching {
            file.reader().use { reader ->
                parseConsoleGameList(reader.readText())
            }
        }.getOrNull()
        if (parsed != null) {
            return parsed
        }
    }
    return null
}

fun saveRetroAchievementConsoleGameList(
    context: Context,
    consoleId: Int,
    list: RetroAchievementConsoleGameList,
) {
    // Writes only under the first root and does nothing when there is none. Write failures are
    // dropped without a log.
    val root = retroAchievementRootDirectories(context).firstOrNull() ?: return
    val target = consoleGameListFile(root, consoleId)
    target.parentFile?.takeIf { !it.exists() }?.let { parent ->
        runCatching { parent.mkdirs() }
    }
    val json = JSONObject().apply {
        put("version", GAME_LIST_CACHE_VERSION)
        put("consoleId", list.consoleId)
        put("lastUpdated", list.lastUpdated)
        val array = JSONArray()
        list.entries.forEach { entry ->
            val obj = JSONObject().apply {
                put("id", entry.gameId)
                put("title", entry.title)
                val hashArray = JSONArray()
                entry.hashes.forEach { hash -> hashArray.put(hash) }
                put("hashes", hashArray)
            }
            array.put(obj)
        }
        put("entries", array)
    }
    runCatching {
        target.writer().use { writer -> writer.write(json.toString()) }
    }
}

/**
 * Removes the console's list under every root and ignores deletion failures.
 */
fun clearRetroAchievementConsoleGameList(context: Context, consoleId: Int) {
    retroAchievementRootDirectories(context).forEach { root ->
        val file = consoleGameListFile(root, consoleId)
        if (file.exists()) {
            runCatching { file.delete() }
        }
    }
}

/**
 * Walks every entry under consoles/ in every root and deletes any games.json found inside.
 */
fun clearAllRetroAchievementConsoleGameLists(context: Context) {
    retroAchievementRootDirectories(context).forEach { root ->
        File(root, "consoles").listFiles()?.forEach { consoleDir ->
            val file = File(consoleDir, GAME_LIST_FILE)
            if (file.exists()) {
                runCatching { file.delete() }
            }
        }
    }
}

/**
 * Blank text, another version or a missing or negative consoleId reject the whole list, while a
 * missing version is accepted. Within entries, a missing or negative id drops the entry, blank
 * hashes are dropped, and a missing title reads as "".
 */
private fun parseConsoleGameList(raw: String): RetroAchievementConsoleGameList? {
    if (raw.isBlank()) return null
    return try {
        val root = JSONObject(raw)
        val version = root.optInt("version", GAME_LIST_CACHE_VERSION)
        if (version != GAME_LIST_CACHE_VERSION) return null
        val consoleId = root.optInt("consoleId", -1).takeIf { it >= 0 } ?: return null
        val lastUpdated = root.optLong("lastUpdated", 0L)
        val entriesArray = root.optJSONArray("entries") ?: JSONArray()
        val entries = buildList {
            for (index in 0 until entriesArray.length()) {
                val obj = entriesArray.optJSONObject(index) ?: continue
                val gameId = obj.optLong("id", -1L).takeIf { it >= 0 } ?: continue
                val title = obj.optString("title")
                val hashesArray = obj.optJSONArray("hashes") ?: JSONArray()
                val hashes = buildList {
                    for (hashIndex in 0 until hashesArray.length()) {
                        val hash = hashesArray.optString(hashIndex).takeIf { it.isNotBlank() }
                        if (hash != null) add(hash)
                    }
                }
                add(RetroAchievementConsoleGameEntry(gameId = gameId, title = title, hashes = hashes))
            }
        }
        RetroAchievementConsoleGameList(consoleId = consoleId, lastUpdated = lastUpdated, entries = entries)
    } catch (error: JSONException) {
        Log.e(HASH_CACHE_TAG, "Invalid console game list JSON", error)
        null
    }
}

/**
 * For console 12 this resolves to consoles/12/games.json under the given root.
 */
private fun consoleGameListFile(root: File, consoleId: Int): File =
    File(root, "consoles/$consoleId/$GAME_LIST_FILE")
