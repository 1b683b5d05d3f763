/*
 * Wraps the RetroAchievements web API for one signed-in account and exposes that account as a
 * flow. Credentials come from a secure store, with legacy DataStore preferences as a fallback.
 * Each fetch method runs on the injected dispatcher, builds a fresh API client from the account,
 * turns a failed or empty response into an exception inside a Result, and maps the payload into
 * app models. Profile, game list and recent games can be served from JSON cache files in the
 * XmbLogoCache directories, and badge and game icon images are looked up there before being
 * downloaded through OkHttp. A migration started at construction copies legacy credentials into
 * the secure store and then removes them from preferences.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.retroachivements.api.RetroClient
import org.retroachivements.api.RetroInterface
import org.retroachivements.api.core.DateFormatAdapterFactory
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.game.GetGameExtended
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

/**
 * Implements PreviewBadgeSource through resolveBadgeImage. The suspend fetch methods run on the
 * injected ioDispatcher, while the credential migration uses its own Dispatchers.IO scope.
 */
class RetroAchievementsRepository2(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : PreviewBadgeSource {

    private val dataStore = context.retroAchievementsDataStore
    /**
     * Credentials are kept under the keys "username" and "api_key"; session, saveCredentials and
     * the migration must all use these same key strings.
     */
    private val secureStore = SecureStore(
        context = context,
        prefsName = "retro_achievements_secure",
        keyAlias = "calnovik.retroachievements"
    )
    /**
     * One OkHttp client is shared by all image downloads made through downloadFile on this
     * instance.
     */
    private val httpClient = OkHttpClient()
    /**
     * This Gson instance both writes and reads the cache files, so the date adapter factory
     * applies to both directions and the formats agree.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(DateFormatAdapterFactory())
        .create()

    /**
     * Emits a new account value whenever either store changes. An IOException while reading
     * DataStore is treated as empty preferences so the flow keeps running; any other error
     * propagates to the collector.
     */
    val session: Flow<GameSummary?> = combine(
        dataStore.data.catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        },
        secureStore.observe(setOf("username", "api_key"))
    ) { prefs, secure ->
        val username = secure["username"]?.takeIf { it.isNotBlank() }
            ?: prefs[USERNAME_PREF_KEY]?.takeIf { it.isNotBlank() }
        // Each field resolves on its own: a secure username "a" with no secure key but a legacy
        // key "k" gives GameSummary("a", "k"). A legacy value is used only when the secure value
        // is missing or blank.
        val apiKey = secure["api_key"]?.takeIf { it.isNotBlank() }
            ?: prefs[API_KEY_PREF_KEY]?.takeIf { it.isNotBlank() }
        // Null means signed out, so both values must be present and non-blank.
        if (username.isNullOrBlank() || apiKey.isNullOrBlank()) {
            null
        } else {
            GameSummary(username = username, apiKey = apiKey)
        }
    }

    init {
        // The migration runs in its own scope so the constructor does not wait for it. Until it
        // finishes, session may still take credentials from legacy preferences.
        val migrationScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )
        migrationScope.launch {
            ensureCredentialsInSecureStore()
        }
    }

    /**
     * Reads the cached game details for this user and game. It returns the first copy that parses
     * from any cache directory, or null when there is none, and never touches the network.
     */
    suspend fun getGameSummaryCached(
        account: GameSummary,
        gameId: Long
    ): RetroAchievementsGameDetails? = withContext(ioDispatcher) {
        readCacheFile(
            XmbLogoCache.userGameAchievements(account.username, gameId),
            RetroAchievementsGameDetails::class.java
        )?.value
    }

    /**
     * Writes only to the secure store, which session observes for these two keys. Legacy
     * preferences are left untouched.
     */
    suspend fun saveCredentials(account: GameSummary) {
        withContext(ioDispatcher) {
            secureStore.put("username", account.username)
            secureStore.put("api_key", account.apiKey)
        }
    }

    /**
     * Loads the extended game record and, when the account has a username, the user's progress for
     * that game, then merges them in buildGameData. Any exception, including a failed or empty
     * response, becomes a failed Result. savedGame is passed on as includeAchievements, which only
     * decides whether the game icon may be downloaded.
     */
    suspend fun getGameSummaryFresh(
        account: GameSummary,
        gameId: Long,
        savedGame: Boolean
    ): Result<RetroAchievementsGameDetails> = withContext(ioDispatcher) {
        runCatching {
            val api = createApi(account)
            val gameResp = api.game().getGameExtended(gameId).await()
            // Progress is requested before the game response is checked. With a blank username,
            // progress stays null and every achievement comes out unearned.
            val progressResp = if (account.username.isNotBlank()) {
                api.user().getGameInfoAndUserProgress(account.username, gameId).await()
            } else {
                null
            }
            if (!gameResp.success) {
                error(gameResp.error ?: "Unable to load game data from RetroAchievements.")
            }
            val gameData = gameResp.data ?: error("Empty game response from RetroAchievements.")
            buildGameData(gameData, gameId, progressResp?.data, savedGame)
        }
    }

    /**
     * When checkDiskCache is true, a readable cached profile is returned with no network call, and
     * a freshly fetched profile is written back to the cache. When it is false, the cache is
     * neither read nor written.
     */
    suspend fun getUserProfile(
        account: GameSummary,
        checkDiskCache: Boolean
    ): Result<RetroAchievementsProfile> = withContext(ioDispatcher) {
        runCatching {
            if (checkDiskCache) {
                val disk = readCacheFile(XmbLogoCache.userProfile(account.username), RetroAchievementsProfile::class.java)
                if (disk != null) {
                    return@runCatching disk.value
                }
            }
            val api = createApi(account)
            val profileResp = api.user().getUserProfile(account.username).await()
            if (!profileResp.success) {
                error(profileResp.error ?: "Unable to load profile from RetroAchievements.")
            }
            val data = profileResp.data ?: error("Empty profile response from RetroAchievements.")
            val profile = RetroAchievementsProfile(
                username = data.user,
                totalPoints = data.totalPoints,
                totalSoftcorePoints = data.totalSoftcorePoints,
                totalHardcorePoints = data.totalHardcorePoints,
                profileImage = data.profileImage
            )
            if (checkDiskCache) {
                writeCache(XmbLogoCache.userProfile(account.username), profile)
            }
            profile
        }
    }

    suspend fun getUserGames(
        account: GameSummary,
        checkDiskCache: Boolean
    ): Result<RetroAchievementsGameList> = withContext(ioDispatcher) {
        runCatching {
            if (checkDiskCache) {
                val disk = readCacheFile(XmbLogoCache.userGames(account.username), RetroAchievementsGameList::class.java)
                if (disk != null) {
                    return@runCatching disk.value
                }
            }
            val api = createApi(account)
            val gamesResp = api.user().getUserCompletedGames(account.username, null).await()
            if (!gamesResp.success) {
                error(gamesResp.error ?: "Unable to load game list from RetroAchievements.")
            }
            // Null fields become empty strings or zero. pctWon is parsed as a float, so a missing
            // or non-numeric value such as "" gives 0f. A null data list gives an empty game list
            // rather than an error.
            val entries = gamesResp.data?.map { g ->
                RetroAchievementsGameSummary(
                    gameId = g.gameId,
                    title = g.title ?: "",
                    consoleName = g.consoleName ?: "",
                    earnedAchievements = g.numAwarded ?: 0,
                    totalAchievements = g.maxPossible ?: 0,
                    completionPercent = g.pctWon?.toFloatOrNull() ?: 0f,
                    iconPath = g.imageIcon ?: ""
                )
            } ?: emptyList()
            val list = RetroAchievementsGameList(entries)
            if (checkDiskCache) {
                writeCache(XmbLogoCache.userGames(account.username), list)
            }
            list
        }
    }

    /**
     * The cache is used only when it holds at least one recently played game; an empty or
     * unreadable cached list falls through to the network. offset and count apply only to the
     * network request.
     */
    suspend fun getRecentGames(
        account: GameSummary,
        checkDiskCache: Boolean,
        offset: Int,
        count: Int
    ): Result<List<RetroAchievementsRecentGame>> = withContext(ioDispatcher) {
        runCatching {
            if (checkDiskCache) {
                val cached = readCacheFile(
                    XmbLogoCache.recentGames(account.username),
                    RetroAchievementsUserGames::class.java
                )?.value?.recentlyPlayed
                if (!cached.isNullOrEmpty()) {
                    return@runCatching cached
                }
            }
            val api = createApi(account)
            // The arguments go in the order username, count, offset, with both numbers widened to
            // Long.
            val response = api.user().getUserRecentlyPlayedGames(
                account.username,
                count.toLong(),
                offset.toLong()
            ).await()
            if (!response.success) {
                error(response.error ?: "Unable to load recent games from RetroAchievements.")
            }
            response.data?.map { g ->
                RetroAchievementsRecentGame(
                    gameId = g.gameId,
                    title = g.title ?: "",
                    consoleName = g.consoleName ?: "",
                    playedAt = g.lastPlayed,
                    iconPath = g.imageIcon ?: ""
                )
            } ?: emptyList()
        }
    }

    /**
     * Returns the raw extended game response without mapping or caching. A null data field gives a
     * successful Result holding null.
     */
    suspend fun getGameInfo(
        account: GameSummary,
        gameId: Int,
        forceRefresh: Boolean
    ): Result<GetGameExtended.Response?> = withContext(ioDispatcher) {
        runCatching {
            val api = createApi(account)
            val response = api.game().getGameExtended(gameId.toLong()).await()
            if (!response.success) {
                error(response.error ?: "Unable to load game data from RetroAchievements.")
            }
            response.data
        }
    }

    /**
     * A blank username fails the Result before any client is built. A successful call may still
     * hold null data.
     */
    suspend fun getGameProgress(
        account: GameSummary,
        gameId: Int,
        savedGame: Boolean
    ): Result<GetGameInfoAndUserProgress.Response?> = withContext(ioDispatcher) {
        runCatching {
            val username = account.username
            if (username.isBlank()) {
                error("RetroAchievements username is missing.")
            }
            val api = createApi(account)
            val response = api.user().getGameInfoAndUserProgress(username, gameId.toLong()).await()
            if (!response.success) {
                error(response.error ?: "Unable to load achievement progress.")
            }
            response.data
        }
    }

    /**
     * Builds a new client on every call from the account's username and API key, so changed
     * credentials take effect on the next request.
     */
    private fun createApi(account: GameSummary): RetroInterface {
        val credentials = RetroCredentials(account.username, account.apiKey)
        val client = RetroClient(credentials)
        return client.api
    }

    /**
     * True when at least one entry has a positive count or a non-blank value. An empty list gives
     * false.
     */
    private fun hasAnyData(list: ConsoleGameList): Boolean {
        return list.entries.any { it.count > 0L || !it.value.isNullOrBlank() }
    }

    /**
     * A missing or non-positive timestamp counts as stale. Otherwise the list is stale once more
     * than GAME_LIST_CACHE_TTL_MS milliseconds have passed since lastUpdated.
     */
    private fun isCacheStale(list: ConsoleGameList): Boolean {
        val lastUpdated = list.lastUpdated
        if (lastUpdated <= 0L) {
            return true
        }
        val now = System.currentTimeMillis()
        return now - lastUpdated > GAME_LIST_CACHE_TTL_MS
    }

    /**
     * Serializes payload as JSON into the path that pathFor builds under the first cache directory
     * only. With no cache directory, nothing is written. A null payload is written as a JSON null,
     * and otherwise the payload's runtime class drives serialization.
     */
    fun <T> writeCache(pathFor: (File) -> File, payload: T) {
        val cacheDir = XmbLogoCache.cacheDirs(context).firstOrNull() ?: return
        val target = pathFor(cacheDir)
        try {
            // A mkdirs failure is swallowed here. A missing parent then shows up as a write
            // failure, which runCatching also ignores.
            target.parentFile?.mkdirs()
        } catch (_: Throwable) {
        }
        // Write failures are ignored; the cache is best effort.
        runCatching {
            target.writer().buffered().use { writer ->
                if (payload == null) {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer))
                } else {
                    gson.toJson(payload, payload::class.java, gson.newJsonWriter(writer))
                }
            }
        }
    }

    // Downloads into a temporary file next to the target, then moves it into place.
    fun downloadFile(target: File, url: String): String? {
        // Returns the absolute path of the downloaded file. It returns null when the target has no
        // parent, the temp file cannot be created, the response is unsuccessful or has no body, or
        // the final file is missing or empty. Exceptions from execute are not caught here; the
        // callers in this class wrap this method in runCatching.
        val parent = target.parentFile ?: return null
        try {
            parent.mkdirs()
        } catch (_: Throwable) {
        }
        val tempFile = runCatching {
            // The temp file is created in the target's own directory, so the later rename stays
            // within that directory.
            File.createTempFile(target.name, ".download", parent)
        }.getOrNull() ?: return null
        val request = Request.Builder().url(url).build()
        val response = httpClient.newCall(request).execute()
        response.use { response ->
            if (!response.isSuccessful) {
                // The temp file is deleted on each early exit, so a rejected response leaves no
                // partial file behind.
                tempFile.delete()
                return null
            }
            val body = response.body
            if (body == null) {
                tempFile.delete()
                return null
            }
            body.byteStream().use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
        // The old file is removed first so the rename can take its place. If the rename still
        // fails, the bytes are copied over and the temp file is deleted.
        if (target.exists()) {
            target.delete()
        }
        if (!tempFile.renameTo(target)) {
            tempFile.copyTo(target, overwrite = true)
            tempFile.delete()
        }
        // An empty result counts as a failure, so a zero-byte body gives null even though the
        // empty file stays on disk.
        return if (target.exists() && target.length() > 0L) {
            target.absolutePath
        } else {
            null
        }
    }

    // Moves credentials from the legacy preferences store into the secure store.
    private suspend fun ensureCredentialsInSecureStore() {
        // Reads one snapshot of the legacy preferences. An existing secure value is never
        // overwritten, so credentials already saved through saveCredentials win over legacy ones.
        val legacy = dataStore.data.first()
        val username = legacy[USERNAME_PREF_KEY]
        val apiKey = legacy[API_KEY_PREF_KEY]
        val prefs = secureStore.prefs
        if (username != null && username.isNotBlank() && !prefs.contains("username")) {
            secureStore.put("username", username)
        }
        if (apiKey != null && apiKey.isNotBlank() && !prefs.contains("api_key")) {
            secureStore.put("api_key", apiKey)
        }
        // Both legacy keys are removed whether or not they were copied. Afterwards, session can
        // only get credentials from the secure store.
        dataStore.edit { prefsEdit ->
            prefsEdit.remove(USERNAME_PREF_KEY)
            prefsEdit.remove(API_KEY_PREF_KEY)
        }
    }

    companion object {
        /**
         * Returns null for a missing key, a JSON null, or a value Gson cannot turn into a string,
         * such as an object. The return inside runCatching exits the whole function.
         */
        fun getStringOrNull(`object`: JsonObject, key: String): String? {
            return runCatching {
                val el = `object`[key] ?: return null
                if (el is JsonNull) null else el.asString
            }.getOrNull()
        }

        /**
         * Follows the same rules as getStringOrNull. A numeric string such as "42" converts to 42,
         * while text that is not a number gives null.
         */
        fun getLongOrNull(`object`: JsonObject, key: String): Long? {
            return runCatching {
                val el = `object`[key] ?: return null
                if (el is JsonNull) null else el.asLong
            }.getOrNull()
        }

        /**
         * Gson parses a string primitive as a boolean, so "true" gives true but any other text, or
         * a number such as 1, gives false rather than null.
         */
        fun getBooleanOrNull(`object`: JsonObject, key: String): Boolean? {
            return runCatching {
                val el = `object`[key] ?: return null
                if (el is JsonNull) null else el.asBoolean
            }.getOrNull()
        }

        /**
         * Checks for "<id>.png" in the given directories in order and returns the first non-empty
         * regular file. A blank id or no match gives null.
         */
        fun findBadgeFile(id: String, cacheDirs: List<File>): String? {
            if (id.isBlank()) {
                return null
            }
            val name = "$id.png"
            for (dir in cacheDirs) {
                val file = File(dir, name)
                if (file.isFile && file.length() > 0L) {
                    return file.absolutePath
                }
            }
            return null
        }

        // Returns null when the element is not an object or has no username.
        fun parseRenderIndex(element: JsonElement): RetroAchievementsRenderIndex? {
            val root = element.takeIf { it is JsonObject }?.asJsonObject ?: return null
            val username = getStringOrNull(root, "username")?.takeIf { it.isNotBlank() } ?: return null
            // A missing, null or non-array entries field gives an empty list. Items that are not
            // objects, or that lack a positive gameId, are dropped.
            val entries = (root["entries"]?.takeIf { it !is JsonNull } as? JsonArray)?.toList()
                ?.mapNotNull { item ->
                    val entry = item.takeIf { it is JsonObject }?.asJsonObject ?: return@mapNotNull null
                    val gameId = getLongOrNull(entry, "gameId") ?: return@mapNotNull null
                    if (gameId <= 0L) {
                        return@mapNotNull null
                    }
                    val title = getStringOrNull(entry, "title") ?: ""
                    val consoleName = getStringOrNull(entry, "consoleName") ?: ""
                    // A missing or blank publicUrl falls back to the URL built from the game id.
                    val gameUrl = getStringOrNull(entry, "publicUrl")?.takeIf { it.isNotBlank() }
                        ?: ConfigSource.gameUrl(gameId)
                    val earnedAchievements = getLongOrNull(entry, "earnedAchievements") ?: 0L
                    val totalAchievements = getLongOrNull(entry, "totalAchievements") ?: 0L
                    val earnedHardcoreAchievements = getLongOrNull(entry, "earnedHardcoreAchievements") ?: 0L
                    // This value is read inline because the helpers have no float variant. A
                    // missing, null or unconvertible value gives 0f.
                    val completionPercent = runCatching {
                        val el = entry["completionPercent"]
                        if (el == null || el is JsonNull) null else el.asFloat
                    }.getOrNull() ?: 0f
                    val assetGeneration = getLongOrNull(entry, "assetGeneration") ?: 0L
                    val hasLocalIcon = getBooleanOrNull(entry, "hasLocalIcon") ?: false
                    val previewAssetsComplete = getBooleanOrNull(entry, "previewAssetsComplete") ?: false
                    // Badges without an id are dropped. Every other badge field defaults to an
                    // empty string, zero or false.
                    val previewBadges = (entry["previewBadges"]?.takeIf { it !is JsonNull } as? JsonArray)?.toList()
                        ?.mapNotNull { badgeItem ->
                            val badge = badgeItem.takeIf { it is JsonObject }?.asJsonObject
                                ?: return@mapNotNull null
                            val id = getLongOrNull(badge, "id") ?: return@mapNotNull null
                            Achievement(
                                id = id,
                                title = getStringOrNull(badge, "title") ?: "",
                                points = getLongOrNull(badge, "points") ?: 0L,
                                badgeName = getStringOrNull(badge, "badgeName") ?: "",
                                displayOrder = getLongOrNull(badge, "displayOrder") ?: 0L,
                                isUnlockedSoftcore = getBooleanOrNull(badge, "isUnlockedSoftcore") ?: false,
                                isUnlockedHardcore = getBooleanOrNull(badge, "isUnlockedHardcore") ?: false,
                                isUnlocked = getBooleanOrNull(badge, "isUnlocked") ?: false,
                                hasLocalUnlockedBadge = getBooleanOrNull(badge, "hasLocalUnlockedBadge") ?: false,
                                hasLocalLockedBadge = getBooleanOrNull(badge, "hasLocalLockedBadge") ?: false
                            )
                        } ?: emptyList()
                    RenderEntry(
                        gameId = gameId,
                        title = title,
                        consoleName = consoleName,
                        gameUrl = gameUrl,
                        earnedAchievements = earnedAchievements,
                        totalAchievements = totalAchievements,
                        earnedHardcoreAchievements = earnedHardcoreAchievements,
                        completionPercent = completionPercent,
                        assetGeneration = assetGeneration,
                        hasLocalIcon = hasLocalIcon,
                        previewAssetsComplete = previewAssetsComplete,
                        previewBadges = previewBadges
                    )
                } ?: emptyList()
            // lastUpdated comes from the "lastUpdatedMs" key and defaults to 0 when it is absent
            // or unreadable.
            return RetroAchievementsRenderIndex(
                username = username,
                lastUpdated = getLongOrNull(root, "lastUpdatedMs") ?: 0L,
                entries = entries
            )
        }

        /**
         * The username is lower-cased with Locale.ROOT, so "Alice" and "alice" share users/alice
         * under root. A mkdirs failure is ignored and the directory is returned either way.
         */
        fun userDir(root: File, username: String): File {
            val name = username.lowercase(Locale.ROOT)
            val dir = File(root, "users/$name")
            try {
                dir.mkdirs()
            } catch (_: Throwable) {
            }
            return dir
        }
    }

    /**
     * Serves badge images for PreviewBadgeSource. An existing non-empty file in cacheDirs wins.
     * Otherwise, given a download directory, it fetches badgeUrl(badgeId) into dir as
     * "<badgeId>.png". Any download error, including a network exception, gives null.
     */
    override fun resolveBadgeImage(
        dir: File?,
        badgeId: String,
        cacheDirs: List<File>
    ): String? {
        if (badgeId.isBlank()) {
            return null
        }
        val existing = findBadgeFile(badgeId, cacheDirs)
        if (existing != null) {
            return existing
        }
        if (dir == null) {
            return null
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val target = File(dir, "$badgeId.png")
        return runCatching {
            downloadFile(target, badgeUrl(badgeId))
        }.getOrNull()
    }

    /**
     * Checks "<gameId>/ImageIcon.png" in every cache directory before downloading, and here an
     * existing file counts as a hit even when it is empty. Downloads go only into the first cache
     * directory. A null or blank iconUrl returns null even when a cached icon exists.
     */
    fun resolveGameIcon(
        gameId: Long,
        iconUrl: String?,
        allowDownload: Boolean
    ): String? {
        if (iconUrl.isNullOrBlank()) {
            return null
        }
        val cacheDirs = XmbLogoCache.cacheDirs(context)
        val existing = cacheDirs
            .map { File(it, "$gameId/ImageIcon.png") }
            .firstOrNull { it.exists() }
        if (existing != null) {
            return existing.absolutePath
        }
        if (!allowDownload) {
            return null
        }
        val root = cacheDirs.firstOrNull() ?: return null
        val gameDir = File(root, gameId.toString())
        if (!gameDir.exists()) {
            gameDir.mkdirs()
        }
        val target = File(gameDir, "ImageIcon.png")
        return runCatching {
            downloadFile(target, iconUrl)
        }.getOrNull()
    }

    /**
     * Merges game metadata with the user's progress. Progress is first indexed by achievement id.
     * Then each achievement of the game is visited in displayOrder, given a locally cached badge
     * path if one exists, and marked earned from the index.
     */
    private fun buildGameData(
        game: GetGameExtended.Response,
        gameId: Long,
        progress: GetGameInfoAndUserProgress.Response?,
        includeAchievements: Boolean
    ): RetroAchievementsGameDetails {
        val imageIcon = mediaUrl(game.imageIcon)
        val imageTitle = mediaUrl(game.imageTitle)
        val imageInGame = mediaUrl(game.imageInGame)
        val imageBoxArt = mediaUrl(game.imageBoxArt)
        // The icon may be downloaded only when includeAchievements is true; otherwise only an
        // already cached icon is used.
        val gameIconPath = resolveGameIcon(gameId, imageIcon, includeAchievements)
        val earnedByAchievement = mutableMapOf<Long, EarnedInfo>()
        progress?.achievements?.values?.forEach { p ->
            val earned = !p.dateEarned.isNullOrBlank()
            val earnedHardcore = !p.dateEarnedHardcore.isNullOrBlank()
            earnedByAchievement[p.id] = EarnedInfo(
                earnedSoftcore = earned,
                earnedHardcore = earnedHardcore,
                dateEarned = p.dateEarned?.takeIf { it.isNotBlank() },
                dateEarnedHardcore = p.dateEarnedHardcore?.takeIf { it.isNotBlank() }
            )
        }

        val achievements = mutableListOf<AchievementData>()
        val sortedAchievements = game.achievements.values.sortedBy { it.displayOrder }
        for (achievement in sortedAchievements) {
            val badgePath = if (achievement.badgeName.isNotBlank()) {
                findBadgeFile(achievement.badgeName, XmbLogoCache.badgeDirs(context, gameId))
            } else {
                null
            }
            // Achievements missing from progress, or all of them when progress is null, default to
            // unearned with no dates.
            val earned = earnedByAchievement[achievement.id] ?: EarnedInfo(false, false, null, null)
            achievements.add(
                AchievementData(
                    id = achievement.id,
                    title = achievement.title,
                    description = achievement.description,
                    points = achievement.points,
                    trueRatio = achievement.trueRatio,
                    badgeName = achievement.badgeName,
                    badgeUrl = badgeUrl(achievement.badgeName),
                    badgeImagePath = badgePath,
                    // Normalized as lower case with '-' and ' ' turned into '_'
                    type = achievement.type
                        ?.trim()
                        ?.lowercase(Locale.US)
                        ?.replace('-', '_')
                        ?.replace(' ', '_')
                        ?.takeIf { it.isNotBlank() },
                    numAwarded = achievement.numAwarded,
                    numAwardedHardcore = achievement.numAwardedHardcore,
                    displayOrder = achievement.displayOrder,
                    dateModified = achievement.dateModified,
                    earnedSoftcore = earned.earnedSoftcore,
                    earnedHardcore = earned.earnedHardcore,
                    earnedAny = earned.earnedSoftcore || earned.earnedHardcore,
                    dateEarned = earned.dateEarned,
                    dateEarnedHardcore = earned.dateEarnedHardcore
                )
            )
        }

        // The final sort breaks displayOrder ties by id. For example, ids 7 and 3 that both have
        // order 1 come out as 3 then 7.
        val sortedAchievementList = achievements.sortedWith(
            compareBy<AchievementData> { it.displayOrder }.thenBy { it.id }
        )
        return RetroAchievementsGameDetails(
            gameId = gameId,
            title = game.title,
            consoleName = game.consoleName,
            gameUrl = ConfigSource.gameUrl(gameId),
            publishedCount = game.achievementsPublished,
            pointsTotal = game.pointsTotal,
            playersTotal = game.numDistinctPlayers,
            playersCasual = game.numDistinctPlayersCasual,
            playersHardcore = game.numDistinctPlayersHardcore,
            imageIcon = imageIcon,
            imageTitle = imageTitle,
            imageInGame = imageInGame,
            imageBoxArt = imageBoxArt,
            gameIconPath = gameIconPath,
            achievements = sortedAchievementList
        )
    }

    /**
     * Tries every cache directory in order and returns the first file that exists and parses into
     * type, wrapped together with that file. A file that fails to read or parse, or an empty file
     * that parses to null, is skipped and the next directory is tried. Null means no usable copy
     * exists.
     */
    fun <T : Any> readCacheFile(
        pathFor: (File) -> File,
        type: Class<T>
    ): Wrapper<T>? {
        XmbLogoCache.cacheDirs(context).forEach { dir ->
            val file = pathFor(dir)
            if (!file.exists()) {
                return@forEach
            }
            runCatching {
                file.bufferedReader().use { reader ->
                    gson.fromJson(reader, type)
                }
            }.getOrNull()?.let { value ->
                return Wrapper(value, file)
            }
        }
        return null
    }
}
