/*
 * Resolves a game id for each ROM tab of one console and publishes the result into the shared
 * RaOverviewTracker. Per-ROM hashes and ids come from HashFileReader, and the console list comes
 * from a static per-console cache or from disk. Each ROM tries direct ids first, then a hash
 * lookup against the list's tokens. The result is stored in cache.state only while
 * cache.activeConsole still equals expectedCacheKey, and onReady runs on the main dispatcher after
 * a second check of that key.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Non-blocking console-list warmup that also prebuilds the local hash index when needed. */
suspend fun consoleListWarmup(
        context: Context,
        consoleName: String,
        consoleId: Int,
        includeHashes: LinkedHashSet<String>,
        cache: RaOverviewTracker,
        expectedCacheKey: String,
        romTabs: List<RomItem>,
        remoteRetroAchievementsGameIdByUuid: Map<String, Long>,
        onReady: () -> Unit
) {
    // Timestamps stay 0 when logging is off; their differences are only read inside log lines
    // guarded by the same flag.
    val startedAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
    val romHashByUuid =
            HashFileReader.readRomHashes(
                    context = context,
                    consoleName = consoleName,
                    consoleId = consoleId,
                    romUuids = includeHashes
            )
    val afterHashesAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
    val romIdByHash =
            HashFileReader.readGameIds(
                    context = context,
                    consoleName = consoleName,
                    consoleId = consoleId,
                    romUuids = includeHashes
            )
    val afterIdsAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
    // Having any hash at all decides both which static cache is used and which list file format is
    // tried first.
    val hasHashes = romHashByUuid.isNotEmpty()
    // Lists with hashes and without hashes are cached separately per console.
    val consoleListCache =
            if (hasHashes) RaOverviewTracker.consoleListWithHashesCache
            else RaOverviewTracker.consoleListCache
    // A cached list with no entries counts as a miss, so it is read from disk again.
    var gameList = consoleListCache[consoleId]?.takeIf { it.entries.isNotEmpty() }
    if (gameList != null) {
        if (RaOverviewLog.loggable) {
            RaOverviewLog.debug(
                    "console-list-hit console=" +
                            consoleId +
                            " includeHashes=" +
                            hasHashes +
                            " entries=" +
                            gameList.entries.size
            )
        }
    } else {
        val loadStartedAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
        gameList =
                if (hasHashes) {
                    // When the preferred format yields null, the other format is read instead;
                    // either result goes into the cache chosen by hasHashes.
                    HashFileReader.readConsoleListWithHashes(context, consoleId)
                            ?: HashFileReader.readConsoleList(context, consoleId)
                } else {
                    HashFileReader.readConsoleList(context, consoleId)
                            ?: HashFileReader.readConsoleListWithHashes(context, consoleId)
                }
        // Only non-empty lists are cached, which keeps empty results from sticking in the cache.
        if (gameList != null && gameList.entries.isNotEmpty()) {
            consoleListCache[consoleId] = gameList
        }
        if (gameList != null) {
            if (RaOverviewLog.loggable) {
                RaOverviewLog.debug(
                        "console-list-load console=" +
                                consoleId +
                                " includeHashes=" +
                                hasHashes +
                                " entries=" +
                                gameList.entries.size +
                                " ms=" +
                                (System.currentTimeMillis() - loadStartedAt)
                )
            }
            // An empty list becomes null so the mapping below treats it the same as a missing
            // list.
            if (gameList.entries.isEmpty()) {
                gameList = null
            }
        }
    }
    val afterListAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
    if (RaOverviewLog.loggable) {
        RaOverviewLog.debug(
                "warm-sources console=" +
                        consoleId +
                        " tab=" +
                        consoleName +
                        " hashes=" +
                        romHashByUuid.size +
                        " ids=" +
                        romIdByHash.size +
                        " list=" +
                        (gameList?.entries?.size ?: 0) +
                        " includeHashes=" +
                        hasHashes +
                        " hashMs=" +
                        (afterHashesAt - startedAt) +
                        " idMs=" +
                        (afterIdsAt - afterHashesAt) +
                        " listMs=" +
                        (afterListAt - afterIdsAt)
        )
    }
    // associateBy keeps the last entry when two entries share an id.
    val entryByGameId = gameList?.entries?.associateBy { consoleEntry -> consoleEntry.id }.orEmpty()
    // Tokens are lowercased with Locale.ROOT so matching does not depend on the device locale.
    // toMap keeps the last pair, so if entry 5 has token "AB" and a later entry 7 has "ab", then
    // "ab" maps to 7.
    val romIdByHashKey =
            if (hasHashes && gameList != null) {
                gameList.entries
                        .flatMap { entry ->
                            entry.tokens.map { token ->
                                token.lowercase(Locale.ROOT) to entry.id
                            }
                        }
                        .toMap()
            } else {
                emptyMap()
            }
    val cachedByRomId = mutableMapOf<String, CachedState>()
    var directResolved = 0
    var hashResolved = 0
    var unresolved = 0
    for (romItem in romTabs) {
        // Priority is the remote map, then the id from the hash file, then the ROM's own field,
        // and each must be above 0. Example: remote gives 0 and the file gives 42, so the result
        // is 42.
        val directGameId =
                remoteRetroAchievementsGameIdByUuid[romItem.id]?.takeIf { it > 0L }
                        ?: romIdByHash[romItem.id]?.takeIf { it > 0L }
                                ?: romItem.remoteRetroAchievementsGameId?.takeIf { it > 0L }
        // The hash lookup runs only when no direct id was found. It gets no file name and no local
        // hashes, so only the ROM's hash and the token map can match.
        val resolvedGameId =
                directGameId
                        ?: RaGameIdResolver.resolveGameId(
                                romFileName = null,
                                romHash = romHashByUuid[romItem.id],
                                localHashes = emptyList(),
                                retroAchievementsGameIdByRomHashKey = romIdByHashKey,
                                retroAchievementsGameIdByRomFileNameKey = null,
                        )
        if (resolvedGameId == null) {
            // Counters change only while logging is on, so they stay 0 otherwise.
            if (RaOverviewLog.loggable) {
                unresolved++
            }
            continue
        }
        // A resolver result of 0 or below is skipped like an unresolved ROM.
        val safeGameId = resolvedGameId.takeIf { it > 0L } ?: continue
        if (RaOverviewLog.loggable) {
            if (directGameId != null) {
                directResolved++
            } else if (resolvedGameId != null) {
                hashResolved++
            }
        }
        val sourceEntry = entryByGameId[safeGameId]
        // A later tab with the same id overwrites an earlier one. Blank names and titles become
        // null, a negative order becomes 0, and an id with no list entry gets null names and order
        // 0.
        cachedByRomId[romItem.id] =
                CachedState(
                        gameId = safeGameId,
                        gameName = sourceEntry?.name?.takeUnless { it.isBlank() },
                        gameImageName = sourceEntry?.title?.takeUnless { it.isBlank() },
                        gameOrderIndex = sourceEntry?.order?.coerceAtLeast(0L) ?: 0L,
                )
    }
    val resolved =
            ActiveState2(
                    cacheKey = expectedCacheKey,
                    consoleId = consoleId,
                    cachedByRomId = cachedByRomId.toMap(),
            )
    val readyAt = if (RaOverviewLog.loggable) System.currentTimeMillis() else 0L
    // If another console became active while this ran, the result is dropped and onReady is never
    // called.
    if (cache.activeConsole != expectedCacheKey) {
        return
    }
    cache.state = resolved
    if (RaOverviewLog.loggable) {
        val endedAt = System.currentTimeMillis()
        RaOverviewLog.debug(
                "warm-ready console=" +
                        consoleId +
                        " tab=" +
                        consoleName +
                        " hashes=" +
                        romHashByUuid.size +
                        " list=" +
                        (gameList?.entries?.size ?: 0) +
                        " mapped=" +
                        cachedByRomId.size +
                        " direct=" +
                        directResolved +
                        " hash=" +
                        hashResolved +
                        " unresolved=" +
                        unresolved +
                        " ms=" +
                        (endedAt - startedAt) +
                        " hashMs=" +
                        (afterHashesAt - startedAt) +
                        " idMs=" +
                        (afterIdsAt - afterHashesAt) +
                        " listMs=" +
                        (afterListAt - afterIdsAt) +
                        " mapMs=" +
                        (readyAt - afterListAt) +
                        " readyMs=" +
                        (endedAt - readyAt)
        )
    }
    // The key is checked again on the main thread because it can change between storing the state
    // and this dispatch.
    withContext(Dispatchers.Main.immediate) {
        if (cache.activeConsole == expectedCacheKey) {
            onReady()
        }
    }
}
