/*
 * Implements the RetroAchievements repository. Credentials live in Preferences DataStore, while
 * API responses, avatars, badges and game artwork are cached as files under the directories from
 * retroAchievementRootDirectories and retroAchievementBadgeDirectories. Each fetch method reads
 * its cache first and returns it when it is fresh enough and the call is not forced. Otherwise it
 * builds a client from the passed credentials, calls the API through rateLimitedApiCallToResult,
 * writes the response back to disk and maps it to domain types. When a remote call fails, the
 * cached value usually replaces the error. Reads search every root directory in order, writes go
 * only to the first, and mapping game details downloads missing images.
 */
package com.calnovik.retroachievements

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.retroachivements.api.RetroClient
import org.retroachivements.api.RetroInterface
import org.retroachivements.api.core.DateFormatAdapterFactory
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.game.GetGameExtended
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile

/**
 * Hilt injects the application context and the dispatcher; every public operation switches to that
 * dispatcher because file and network work here is blocking.
 */
@Singleton
class DefaultRetroAchievementsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : RetroAchievementsRepository {

    private val dataStore: DataStore<Preferences> = context.retroAchievementsDataStore
    /**
     * Used only for image downloads in downloadToFile; API calls go through the client built in
     * createClient.
     */
    private val assetHttpClient = OkHttpClient()
    /**
     * Registers the API library's DateFormatAdapterFactory, so cache files are written and read
     * back with the same date handling.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(DateFormatAdapterFactory())
        .create()

    /**
     * Emits null unless both username and API key are stored and non-blank, so a half-cleared
     * store counts as signed out.
     */
    override val storedCredentials: Flow<StoredRetroAchievementsCredentials?> = dataStore.data
        .catch { throwable ->
            emit(
                if (throwable is IOException) {
                    // A read IOException is treated as an empty store, which the map below turns
                    // into null credentials instead of a failed flow.
                    emptyPreferences()
                } else {
                    // Any other error is rethrown inside catch, so the flow still fails for
                    // problems that are not I/O.
                    throw throwable
                },
            )
        }
        .map { preferences ->
            val username = preferences[RETRO_ACHIEVEMENTS_USERNAME_KEY]
            val apiKey = preferences[RETRO_ACHIEVEMENTS_API_KEY_KEY]
            // A blank value counts as missing; for example, a username of "   " with a valid key
            // still yields null.
            if (username.isNullOrBlank() || apiKey.isNullOrBlank()) {
                null
            } else {
                StoredRetroAchievementsCredentials(
                    username = username,
                    apiKey = apiKey,
                )
            }
        }

    override suspend fun saveCredentials(credentials: StoredRetroAchievementsCredentials) {
        withContext(ioDispatcher) {
            // Both keys are written in one edit transaction, so collectors of storedCredentials
            // never see only one of them updated.
            dataStore.edit { preferences ->
                preferences[RETRO_ACHIEVEMENTS_USERNAME_KEY] = credentials.username
                preferences[RETRO_ACHIEVEMENTS_API_KEY_KEY] = credentials.apiKey
            }
        }
    }

    override suspend fun clearCredentials() {
        withContext(ioDispatcher) {
            // Only these two keys are removed; file caches for the user stay on disk.
            dataStore.edit { preferences ->
                preferences.remove(RETRO_ACHIEVEMENTS_USERNAME_KEY)
                preferences.remove(RETRO_ACHIEVEMENTS_API_KEY_KEY)
            }
        }
    }

    override suspend fun fetchUserProfile(
        credentials: StoredRetroAchievementsCredentials,
        forceRefresh: Boolean,
    ): Result<RetroAchievementsProfile> = withContext(ioDispatcher) {
        // The cache is read even on a forced refresh, so it can still serve as the fallback when
        // the network call fails.
        val cachedProfile = loadCachedUserProfile(credentials.username)
        if (!forceRefresh && cachedProfile != null) {
            return@withContext Result.success(cachedProfile)
        }

        val client = createClient(credentials)
        val remoteResult = rateLimitedApiCallToResult(
            "Unable to load user profile",
            { client.getUserProfile(credentials.username) },
        ) { response: GetUserProfile.Response ->
            cacheUserProfile(credentials.username, response, forceRefresh)
            response.toDomain()
        }

        // Failure with a cached profile becomes success with the stale data; a caller cannot tell
        // from the Result that the refresh failed.
        if (remoteResult.isFailure && cachedProfile != null) {
            Result.success(cachedProfile)
        } else {
            remoteResult
        }
    }

    override suspend fun fetchUserCompletionProgress(
        credentials: StoredRetroAchievementsCredentials,
        forceRefresh: Boolean,
    ): Result<List<RetroAchievementsGameProgress>> = withContext(ioDispatcher) {
        val cachedProgress = loadCachedUserProgress(credentials.username)
        if (!forceRefresh && cachedProgress != null) {
            return@withContext Result.success(cachedProgress)
        }

        val client = createClient(credentials)
        val remoteResult = rateLimitedApiCallToResult(
            "Unable to load completion progress",
            { client.getUserCompletionProgress(credentials.username) },
        ) { response: GetUserCompletionProgress.Response ->
            cacheUserProgress(credentials.username, response)
            // A response with null results maps to an empty list rather than a failure.
            response.results?.map { result -> result.toDomain() }.orEmpty()
        }

        if (remoteResult.isFailure && cachedProgress != null) {
            Result.success(cachedProgress)
        } else {
            remoteResult
        }
    }

    override suspend fun fetchGameDetails(
        credentials: StoredRetroAchievementsCredentials,
        gameId: Long,
        forceRefresh: Boolean,
    ): Result<RetroAchievementsGameDetails> = withContext(ioDispatcher) {
        // The game metadata is cached per game and shared by all users, while unlocks are cached
        // per user and game.
        val cachedGame = loadCachedGameDetailsResponse(gameId)
        val cachedGameUnlocks = loadCachedGameUnlocks(credentials.username, gameId)
        val cachedGameDetails = cachedGame?.toDomain(gameId, cachedGameUnlocks?.value)
        // Missing unlocks count as expired; only the unlocks file has an age check, and cached
        // game metadata never expires on its own.
        val unlocksExpired = cachedGameUnlocks?.let { cached ->
            isCacheExpired(cached.file, GAME_UNLOCK_MAX_AGE_MILLIS)
        } ?: true

        // Each half is fetched independently; for example, with cached metadata and a stale unlock
        // file and no force, only getGameInfoAndUserProgress is called.
        val needsGame = forceRefresh || cachedGame == null
        val needsUnlocks = forceRefresh || cachedGameUnlocks == null || unlocksExpired

        if (!needsGame && !needsUnlocks && cachedGameDetails != null) {
            return@withContext Result.success(cachedGameDetails)
        }

        val client = createClient(credentials)
        // These start from the cache, so a failed fetch keeps the cached response and only the
        // failure is recorded.
        var gameResponse = cachedGame
        var gameFailure: Throwable? = null

        if (needsGame) {
            val freshGame = rateLimitedApiCallToResult(
                "Unable to load game details",
                { client.getGameExtended(gameId) },
            ) { response: GetGameExtended.Response ->
                cacheGameDetails(gameId, response)
                response
            }
            // Exactly one of these two lets runs for a Result, either replacing the response or
            // storing the error.
            freshGame.getOrNull()?.let { gameResponse = it }
            freshGame.exceptionOrNull()?.let { gameFailure = it }
        }

        var unlockResponse = cachedGameUnlocks?.value
        var unlockFailure: Throwable? = null

        if (needsUnlocks) {
            val freshUnlocks = rateLimitedApiCallToResult(
                "Unable to load achievement unlocks",
                { client.getGameInfoAndUserProgress(credentials.username, gameId) },
            ) { response: GetGameInfoAndUserProgress.Response ->
                cacheGameUnlocks(credentials.username, gameId, response)
                response
            }
            // If the unlock call fails, unlockResponse keeps the older cached unlocks, which may
            // be expired.
            freshUnlocks.getOrNull()?.let { unlockResponse = it }
            freshUnlocks.exceptionOrNull()?.let { unlockFailure = it }
        }

        // Metadata alone is enough for success; unlocks may be null, in which case every
        // achievement shows as locked.
        gameResponse?.let { response ->
            return@withContext Result.success(response.toDomain(gameId, unlockResponse))
        }

        // Reached only when gameResponse is null, which means cachedGame was null, so this
        // normally stays null too.
        if (cachedGameDetails != null) {
            return@withContext Result.success(cachedGameDetails)
        }

        // The metadata error is preferred over the unlocks error, since without metadata no
        // details can be built.
        val fallbackFailure = gameFailure ?: unlockFailure
        Result.failure(
            fallbackFailure ?: IllegalStateException("Unable to load game details"),
        )
    }

    override suspend fun fetchConsoleGameList(
        credentials: StoredRetroAchievementsCredentials,
        consoleId: Int,
        forceRefresh: Boolean,
    ): Result<List<RetroAchievementsConsoleGame>> = withContext(ioDispatcher) {
        val cached = loadConsoleGameListMetadata(consoleId)
        // The cached list is mapped before checking its age, so an expired list is still available
        // as a fallback.
        val cachedGames = cached?.entries?.map { entry -> entry.toDomain() }
        // Missing, forced or expired each trigger the API call; isConsoleGameListExpired decides
        // the age.
        val forceApiCall = forceRefresh || cached == null || isConsoleGameListExpired(cached)

        if (!forceApiCall && cachedGames != null) {
            return@withContext Result.success(cachedGames)
        }

        val client = createClient(credentials)
        val remoteResult = rateLimitedApiCallToResult(
            "Unable to load console game list",
            { client.getGameList(consoleId.toLong(), 0, 1) },
        ) { response ->
            response.map { game -> game.toDomain() }
                .also { games -> cacheConsoleGameList(consoleId, games) }
        }

        // A forced refresh reports its failure, so the caller can tell that no fresh list arrived.
        if (remoteResult.isFailure && cachedGames != null && !forceRefresh) {
            // A failed unforced refresh falls back to the cached list, even when that list has
            // expired.
            Result.success(cachedGames)
        } else {
            remoteResult
        }
    }

    override suspend fun loadCachedGameDetails(
        credentials: StoredRetroAchievementsCredentials,
        gameId: Long,
    ): RetroAchievementsGameDetails? = withContext(ioDispatcher) {
        loadCachedGameDetailsResponse(gameId)?.toDomain(
            gameId = gameId,
            unlocks = loadCachedGameUnlocks(credentials.username, gameId)?.value,
        )
    }

    /**
     * A new RetroClient is built on every fetch, so calls always use the credentials passed in,
     * not any stored ones.
     */
    internal fun createClient(credentials: StoredRetroAchievementsCredentials): RetroInterface =
        RetroClient(
            RetroCredentials(
                username = credentials.username,
                apiKey = credentials.apiKey,
            ),
        ).api

    /**
     * Returns the first profile.json that parses, searching root directories in order;
     * userDirectory creates the user folder even on this read.
     */
    internal fun loadCachedUserProfile(username: String): RetroAchievementsProfile? =
        readCachedJson(
            fileResolver = { rootDirectory -> File(userDirectory(rootDirectory, username), "profile.json") },
            type = GetUserProfile.Response::class.java,
        )?.toDomain()

    internal fun cacheUserProfile(
        username: String,
        response: GetUserProfile.Response,
        overwriteAvatar: Boolean,
    ) {
        cacheJson(
            fileResolver = { rootDirectory -> File(userDirectory(rootDirectory, username), "profile.json") },
            value = response,
        )
        // The profile JSON is written first, and avatar trouble is swallowed inside
        // cacheUserAvatar, so it never undoes the JSON write.
        cacheUserAvatar(username, response.userPic, overwriteAvatar)
    }

    private fun cacheUserAvatar(
        username: String,
        avatarPath: String?,
        overwrite: Boolean,
    ) {
        // Returns quietly when no image URL can be built or no root directory exists.
        val avatarUrl = avatarPath.imageUrl() ?: return
        val rootDirectory = retroAchievementRootDirectories(context).firstOrNull() ?: return
        val directory = userDirectory(rootDirectory, username)
        val target = File(directory, "avatar.png")
        // Without overwrite an existing avatar is kept, so routine refreshes do not download it
        // again.
        if (!overwrite && target.exists()) {
            return
        }

        runCatching {
            // The download goes to a temp file first, so a failed request leaves the current
            // avatar.png in place.
            val tempFile = File(directory, "avatar.png.tmp")
            downloadToFile(avatarUrl, tempFile)
            // downloadToFile opens the temp file only after a successful response and deletes it
            // on a copy error, so in those cases no fresh temp file is written.
            val tempFileWritten = tempFile.exists()
            if (tempFileWritten) {
                // Each step has its own runCatching, so a failed delete still lets the rename and
                // timestamp update be attempted.
                runCatching { if (target.exists()) target.delete() }
                runCatching { tempFile.renameTo(target) }
                runCatching { target.setLastModified(System.currentTimeMillis()) }
            }
        }
    }

    /**
     * Null means no readable cache; a cache whose results field is null also returns null rather
     * than an empty list.
     */
    internal fun loadCachedUserProgress(username: String): List<RetroAchievementsGameProgress>? =
        readCachedJson(
            fileResolver = { rootDirectory -> File(userDirectory(rootDirectory, username), "progress.json") },
            type = GetUserCompletionProgress.Response::class.java,
        )?.results?.map { result ->
            result.toDomain()
        }

    internal fun cacheUserProgress(
        username: String,
        response: GetUserCompletionProgress.Response,
    ) {
        cacheJson(
            fileResolver = { rootDirectory -> File(userDirectory(rootDirectory, username), "progress.json") },
            value = response,
        )
    }

    /**
     * The path is relative to each root, for example gameId 42 resolves to "<root>/42/game.json".
     */
    private fun loadCachedGameDetailsResponse(gameId: Long): GetGameExtended.Response? =
        readCachedJson(
            fileResolver = { rootDirectory -> File(rootDirectory, "$gameId/game.json") },
            type = GetGameExtended.Response::class.java,
        )

    internal fun cacheGameDetails(
        gameId: Long,
        response: GetGameExtended.Response,
    ) {
        cacheJson(
            fileResolver = { rootDirectory -> File(rootDirectory, "$gameId/game.json") },
            value = response,
        )
    }

    /**
     * Uses the same "users/<sanitized name>" layout as userDirectory but builds it directly, so
     * reading creates no directories.
     */
    private fun loadCachedGameUnlocks(
        username: String,
        gameId: Long,
    ): CachedJson<GetGameInfoAndUserProgress.Response>? {
        val sanitizedUsername = username.sanitizedUsername()
        // The metadata variant is used because fetchGameDetails needs the file itself to check its
        // age.
        return readCachedJsonWithMetadata(
            fileResolver = { rootDirectory -> File(rootDirectory, "users/$sanitizedUsername/games/$gameId.json") },
            type = GetGameInfoAndUserProgress.Response::class.java,
        )
    }

    internal fun cacheGameUnlocks(
        username: String,
        gameId: Long,
        response: GetGameInfoAndUserProgress.Response,
    ) {
        val sanitizedUsername = username.sanitizedUsername()
        // cacheJson creates the games folder through mkdirs on the parent file.
        cacheJson(
            fileResolver = { rootDirectory -> File(rootDirectory, "users/$sanitizedUsername/games/$gameId.json") },
            value = response,
        )
    }

    /**
     * Storage format and location are handled by loadRetroAchievementConsoleGameList.
     */
    private fun loadConsoleGameListMetadata(consoleId: Int): RetroAchievementConsoleGameList? =
        loadRetroAchievementConsoleGameList(context, consoleId)

    internal fun cacheConsoleGameList(
        consoleId: Int,
        games: List<RetroAchievementsConsoleGame>,
    ) {
        // The save time becomes lastUpdated, which isConsoleGameListExpired later compares with
        // the current time.
        val now = System.currentTimeMillis()
        // Only id, title and hashes are kept, so any other field of the domain game is lost when
        // read back from cache.
        val entries = games.map { game ->
            RetroAchievementConsoleGameEntry(
                gameId = game.id,
                title = game.title,
                hashes = game.hashes,
            )
        }
        saveRetroAchievementConsoleGameList(
            context = context,
            consoleId = consoleId,
            list = RetroAchievementConsoleGameList(
                consoleId = consoleId,
                lastUpdated = now,
                entries = entries,
            ),
        )
    }

    /**
     * Compares the stored lastUpdated with the clock, unlike the unlocks cache, which uses the
     * file's modification time.
     */
    private fun isConsoleGameListExpired(gameList: RetroAchievementConsoleGameList): Boolean =
        when {
            // A zero or negative timestamp, such as a list saved without one, is always treated as
            // expired.
            gameList.lastUpdated <= 0L -> true
            else -> System.currentTimeMillis() - gameList.lastUpdated > CONSOLE_GAME_LIST_MAX_AGE_MILLIS
        }

    /**
     * Creates the folder as a side effect on both reads and writes; a mkdirs failure is ignored
     * and the File is still returned.
     */
    private fun userDirectory(
        rootDirectory: File,
        username: String,
    ): File = File(rootDirectory, "users/${username.sanitizedUsername()}").apply { runCatching { mkdirs() } }

    private fun <T> readCachedJson(
        fileResolver: (File) -> File,
        type: Class<T>,
    ): T? = readCachedJsonWithMetadata(fileResolver, type)?.value

    /**
     * Roots are tried in order, and a missing file, a read error or a parse error moves on to the
     * next root; the first parsed value wins.
     */
    private fun <T> readCachedJsonWithMetadata(
        fileResolver: (File) -> File,
        type: Class<T>,
    ): CachedJson<T>? {
        retroAchievementRootDirectories(context).forEach { rootDirectory ->
            val file = fileResolver(rootDirectory)
            if (!file.exists()) {
                return@forEach
            }
            runCatching {
                file.bufferedReader().use { reader ->
                    gson.fromJson(reader, type)
                }
            }.getOrNull()?.let { value ->
                return CachedJson(value, file)
            }
        }

        // Reached when no root holds a readable file, including when there are no roots at all.
        return null
    }

    /**
     * For example, with a maximum age of 60000 ms, a file written 90000 ms ago is expired and one
     * written 30000 ms ago is not.
     */
    private fun isCacheExpired(
        file: File,
        maxAgeMillis: Long,
    ): Boolean {
        val lastModified = file.lastModified()
        // File.lastModified returns 0 for a missing file or an I/O error, so such files always
        // count as expired.
        if (lastModified <= 0L) {
            return true
        }

        return System.currentTimeMillis() - lastModified > maxAgeMillis
    }

    private fun cacheJson(
        fileResolver: (File) -> File,
        value: Any?,
    ) {
        // Writes go only to the first root, while reads search them all, so a newer file here is
        // found before older copies in later roots.
        val rootDirectory = retroAchievementRootDirectories(context).firstOrNull() ?: return
        val file = fileResolver(rootDirectory)
        runCatching { file.parentFile?.mkdirs() }
        // Write errors are ignored, so caching is best effort and never fails the fetch that
        // called it.
        runCatching {
            file.bufferedWriter().use { writer ->
                gson.toJson(value, writer)
            }
        }
    }

    private fun GetGameExtended.Response.toDomain(
        gameId: Long,
        unlocks: GetGameInfoAndUserProgress.Response?,
    ): RetroAchievementsGameDetails {
        val iconUrl = imageIcon.imageUrl()
        val titleArtworkUrl = imageTitle.imageUrl()
        val inGameArtworkUrl = imageInGame.imageUrl()
        val boxArtArtworkUrl = imageBoxArt.imageUrl()

        val iconArtworkPath = ensureGameArtwork(gameId, "ImageIcon", iconUrl)
        val titleArtworkPath = ensureGameArtwork(gameId, "ImageTitle", titleArtworkUrl)
        val inGameArtworkPath = ensureGameArtwork(gameId, "ImageIngame", inGameArtworkUrl)
        val boxArtArtworkPath = ensureGameArtwork(gameId, "ImageBoxArt", boxArtArtworkUrl)
        // An achievement counts as unlocked when either the softcore or the hardcore earned date
        // is non-blank.
        val unlockStatuses = unlocks
            ?.achievements
            ?.values
            ?.associate { achievement ->
                achievement.id to (!achievement.dateEarned.isNullOrBlank() || !achievement.dateEarnedHardcore.isNullOrBlank())
            }
            .orEmpty()

        // Sorted by displayOrder first, then stably regrouped with unlocked achievements first;
        // for example, A(order 2, unlocked), B(1, locked), C(3, unlocked) become A, C, B.
        val achievementList = achievements.values
            .sortedBy { achievement -> achievement.displayOrder }
            .map { achievement ->
                val isUnlocked = unlockStatuses[achievement.id] ?: false
                // Each achievement may trigger a blocking badge download here, so mapping a large
                // set without a cache can take a while.
                val badgeImagePath = ensureBadgeImage(gameId, achievement.badgeName)
                RetroAchievement(
                    id = achievement.id,
                    title = achievement.title,
                    description = achievement.description,
                    points = achievement.points,
                    trueRatio = achievement.trueRatio,
                    badgeName = achievement.badgeName,
                    badgeImageUrl = badgeImageUrl(achievement.badgeName),
                    localBadgePath = badgeImagePath,
                    numAwarded = achievement.numAwarded,
                    numAwardedHardcore = achievement.numAwardedHardcore,
                    displayOrder = achievement.displayOrder,
                    lastModifiedDate = achievement.dateModified,
                    isUnlocked = isUnlocked,
                )
            }
            .sortedWith(
                compareByDescending<RetroAchievement> { achievement -> achievement.isUnlocked }
                    .thenBy { achievement -> achievement.displayOrder },
            )

        return RetroAchievementsGameDetails(
            gameId = gameId,
            title = title,
            consoleName = consoleName,
            publishedAchievements = achievementsPublished,
            totalPoints = pointsTotal,
            imageIconUrl = iconUrl,
            imageTitleUrl = titleArtworkUrl,
            imageInGameUrl = inGameArtworkUrl,
            imageBoxArtUrl = boxArtArtworkUrl,
            localImageIconPath = iconArtworkPath,
            localImageTitlePath = titleArtworkPath,
            localImageInGamePath = inGameArtworkPath,
            localImageBoxArtPath = boxArtArtworkPath,
            achievements = achievementList,
        )
    }

    private fun ensureBadgeImage(
        gameId: Long,
        badgeName: String,
    ): String? {
        // A blank badge name has no image, so no lookup or download is attempted.
        if (badgeName.isBlank()) {
            return null
        }

        val directories = retroAchievementBadgeDirectories(context, gameId)
        // Every badge directory is searched for an existing file before any download, so a copy in
        // a later directory is reused.
        directories.firstNotNullOfOrNull { directory ->
            File(directory, "$badgeName.png").takeIf(File::exists)?.absolutePath
        }?.let { existingPath ->
            return existingPath
        }

        // New downloads go to the first directory, or nothing is done when none is configured.
        val targetDirectory = directories.firstOrNull() ?: return null
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs()
        }
        val targetFile = File(targetDirectory, "$badgeName.png")
        // Returns the absolute path on success, or null when the response was unsuccessful or an
        // exception was thrown.
        return runCatching {
            downloadToFile(
                url = badgeImageUrl(badgeName),
                targetFile = targetFile,
            )
        }.getOrNull()
    }

    private fun ensureGameArtwork(
        gameId: Long,
        assetName: String,
        url: String?,
    ): String? {
        // Missing or blank URLs yield a null local path, which leaves the matching local path in
        // the details null.
        if (url.isNullOrBlank()) {
            return null
        }

        val directories = retroAchievementRootDirectories(context)
        // For example, gameId 42 with "ImageIcon" looks for "<root>/42/ImageIcon.png" in each root
        // in order.
        directories.firstNotNullOfOrNull { root ->
            File(root, "$gameId/$assetName.png").takeIf(File::exists)?.absolutePath
        }?.let { existingPath ->
            return existingPath
        }

        val targetDirectory = directories.firstOrNull() ?: return null
        // Creates the game's folder in the first root so that FileOutputStream can create the
        // target file.
        File(targetDirectory, gameId.toString()).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val targetFile = File(File(targetDirectory, gameId.toString()), "$assetName.png")
        return runCatching {
            downloadToFile(
                url = url,
                targetFile = targetFile,
            )
        }.getOrNull()
    }

    /**
     * Runs the request synchronously on the calling thread, so callers must already be on a
     * background dispatcher.
     */
    private fun downloadToFile(
        url: String,
        targetFile: File,
    ): String? {
        val request = Request.Builder()
            .url(url)
            .build()
        assetHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // An unsuccessful status returns null before the file is opened, so no file is
                // created or changed.
                return null
            }
            val body = response.body ?: return null
            try {
                body.byteStream().use { inputStream ->
                    FileOutputStream(targetFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } catch (e: Exception) {
                // A partial file is removed so a later call does not reuse it.
                targetFile.delete()
                // The error is rethrown after cleanup, so callers wrap this call in runCatching.
                throw e
            }
            // Reached only after the whole body has been copied and both streams closed.
            return targetFile.absolutePath
        }
    }

}
