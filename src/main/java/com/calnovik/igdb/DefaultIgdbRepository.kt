/*
 * Talks to the IGDB API for game search, game details and image downloads, and caches responses
 * under the app cache directory. Every API call goes through executeRequest, which gets a bearer
 * token from ensureToken, awaits the rate limiter, and then posts a query built by
 * buildFieldsClause and buildQuery. ensureToken is mutex-guarded and keeps the token in
 * token.json, tied to a client ID in token_client.txt. Search and detail responses are stored as
 * raw JSON and reused while they are younger than their age limit. downloadAssets turns image
 * records into URL variants and writes the first variant that downloads under base names such as
 * icon, title, hero_N and slide_N.
 */
package com.calnovik.igdb

import android.content.Context
import android.util.Log
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.IgdbCredentials
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

private const val IGDB_TAG = "IgdbRepository"
private const val IGDB_TOKEN_URL = "https://id.twitch.tv/oauth2/token"
private const val IGDB_BASE_URL = "https://api.igdb.com/v4"
private const val CACHE_TTL_MILLIS = 15 * 60 * 1000L
private const val DETAILS_TTL_MILLIS = 60 * 60 * 1000L

/**
 * Handles caching + networking for IGDB lookups and media downloads.
 */
@Singleton
class DefaultIgdbRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : IgdbRepository {
    /**
     * Time limit for one image download. When it expires the result counts as a failure, and
     * downloadBestVariant moves on to the next URL.
     */
    private val assetDownloadTimeoutMs = 30_000L

    /**
     * One client serves token, API and image requests. callTimeout caps each whole call at 20
     * seconds on top of the per-phase limits.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .apply {
            val logger = HttpLoggingInterceptor { message ->
                Log.d("IgdbRepository", message)
            }.apply {
                // Only headers are logged here, with Authorization redacted. Bodies are logged
                // separately, truncated, through logRequest and logResponse.
                level = HttpLoggingInterceptor.Level.HEADERS
                redactHeader("Authorization")
            }
            addInterceptor(logger)
        }
        .build()
    private val gson = Gson()
    /**
     * Serializes token checks and refreshes, so concurrent requests share one fetch and one write
     * of the token files.
     */
    private val tokenMutex = Mutex()
    /**
     * Awaited before every API request in executeRequest, but not before token or image requests.
     */
    private val rateLimiter = IgdbRateLimiter()

    /**
     * mkdirs runs once at construction. writeCache and writeTokenCache recreate the parent folder
     * if it disappears later.
     */
    private val cacheDir: File = File(context.cacheDir, "igdb").apply { mkdirs() }
    private val tokenFile = File(cacheDir, "token.json")
    /**
     * Holds the client ID the cached token was issued for, so switching credentials forces a new
     * token.
     */
    private val tokenClientFile = File(cacheDir, "token_client.txt")
    /**
     * The order sets download priority: webp is tried first and jpeg last.
     */
    private val preferredImageExtensions = listOf("webp", "png", "jpg", "jpeg")

    /**
     * Returns null without any network call when credentials are not configured, and null when a
     * fetch fails. A cached token issued for another client ID, or expiring within 60 seconds,
     * triggers a fetch. For example, a token expiring at now+59 s is refreshed, while one expiring
     * at now+61 s is reused.
     */
    override suspend fun ensureToken(credentials: IgdbCredentials): String? {
        if (!credentials.isConfigured()) return null
        return tokenMutex.withLock {
            // Reuse the cached token for the same client ID unless it expires within the next minute.
            val cached = readCachedToken()?.takeIf { readTokenClientId() == credentials.clientId.orEmpty() }
            if (cached != null && cached.expiresAt > System.currentTimeMillis() + 60_000) {
                Log.d("IgdbRepository", "Using cached token expiring at=${cached.expiresAt}")
                return cached.accessToken
            }
            val fresh = fetchToken(credentials)
            if (fresh != null) {
                writeTokenCache(fresh)
                // Written after the token. If this write fails, the next call may see an absent or
                // different client ID and fetch again.
                runCatching { tokenClientFile.writeText(credentials.clientId.orEmpty()) }
                return fresh.accessToken
            }
            null
        }
    }

    /**
     * regionHint is ignored and blank queries return empty without a request. Results are cached
     * for 15 minutes under a key built from the trimmed, lowercased query with whitespace runs
     * turned into underscores, plus the platform ids. For example, "Super Mario  64" with [4, 5]
     * is cached as search_super_mario_64_p4-5.json.
     */
    override suspend fun searchGames(
        credentials: IgdbCredentials,
        query: String,
        platformIds: List<Int>,
        @Suppress("UNUSED_PARAMETER") regionHint: String?,
    ): List<IgdbGameDetails> {
        if (query.isBlank()) return emptyList()
        val cacheKey = buildString {
            append(query.trim().lowercase(Locale.getDefault()).replace("\\s+".toRegex(), "_"))
            if (platformIds.isNotEmpty()) {
                append("_p${platformIds.joinToString("-")}")
            }
        }
        val cacheFile = File(cacheDir, "search_${cacheKey}.json")
        // A cached file that parses to an empty list counts as a miss, so empty results are always
        // fetched again.
        readCachedList(cacheFile, maxAgeMillis = 15 * 60 * 1000)?.let {
            Log.d("IgdbRepository", "Returning cached search results for $query ($cacheKey)")
            return it
        }
        val body = buildFieldsClause().let { fields ->
            buildQuery(
                search = query,
                where = buildWhere(platformIds),
                limit = 12,
                fields = fields,
            )
        }
        // A missing token, a network failure or an error status returns an empty list and leaves
        // the cache untouched.
        val response = executeRequest("games", body, credentials) ?: return emptyList()
        val parsed = parseGameList(response)
        // The raw body is cached even if it fails to parse. readCachedList then treats it as a
        // miss, so the next call refetches.
        writeCache(cacheFile, response)
        return parsed
    }

    /**
     * Details are cached per game id for one hour. A cached file that yields no game falls through
     * to a fresh request.
     */
    override suspend fun fetchGameDetails(
        credentials: IgdbCredentials,
        gameId: Long,
    ): IgdbGameDetails? {
        val cacheFile = File(cacheDir, "game_${gameId}.json")
        readCached(cacheFile, maxAgeMillis = 60 * 60 * 1000)?.let {
            parseGameList(it).firstOrNull()?.let { details -> return details }
        }
        val fields = buildFieldsClause()
        // Selects that single game by id, with no search clause.
        val body = buildQuery(
            search = null,
            where = "id = $gameId",
            limit = 1,
            fields = fields,
        )
        val response = executeRequest("games", body, credentials) ?: return null
        writeCache(cacheFile, response)
        return parseGameList(response).firstOrNull()
    }

    /**
     * preferredRegion is ignored. Returns the files actually written across all target
     * directories. onProgress gets (processed assets, total assets) once per asset, whether that
     * asset was skipped, failed or written.
     */
    override suspend fun downloadAssets(
        credentials: IgdbCredentials,
        details: IgdbGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode,
        @Suppress("UNUSED_PARAMETER") preferredRegion: String?,
        onProgress: (Int, Int) -> Unit,
    ): List<File> {
        // Directories that neither exist nor can be created are dropped. With none left, nothing
        // is deleted or downloaded.
        val filteredTargets = targetDirectories.filter { it.exists() || it.mkdirs() }
        if (filteredTargets.isEmpty()) return emptyList()

        // In overwrite modes, old files of the selected kinds are deleted before any download
        // starts. A download that then fails leaves that kind without a file.
        clearExistingIgdbAssets(filteredTargets, mediaDownloadMode)

        // OnlyMissing and OverwriteAll want every kind, while each single-kind overwrite mode
        // wants only its own kind. For example, OverwriteIcon downloads just the icon.
        val wantsTitle =
            mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteTitle ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        val wantsIcon =
            mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteIcon ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        val wantsHero =
            mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteBackgrounds ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        val wantsSlide =
            mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteGameplays ||
                mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        // Icon and title both use the cover image. Up to five artworks become hero_1 to hero_5 and
        // up to five screenshots become slide_1 to slide_5. distinctBy keeps the first entry for
        // each base name.
        val assetsToDownload = buildList<Pair<String, List<String>>> {
            val coverVariants = buildImageVariants(details.cover, size = "original")
            if (coverVariants.isNotEmpty()) {
                if (wantsIcon) add("icon" to coverVariants)
                if (wantsTitle) add("title" to coverVariants)
            }
            if (wantsHero) {
                details.artworks.take(5).forEachIndexed { index, art ->
                    val variants = buildImageVariants(art, size = "original")
                    if (variants.isNotEmpty()) add("hero_${index + 1}" to variants)
                }
            }
            if (wantsSlide) {
                details.screenshots.take(5).forEachIndexed { index, shot ->
                    val variants = buildImageVariants(shot, size = "original")
                    if (variants.isNotEmpty()) add("slide_${index + 1}" to variants)
                }
            }
        }.distinctBy { it.first }

        if (assetsToDownload.isEmpty()) return emptyList()
        val created = mutableListOf<File>()
        var count = 0

        for ((baseName, urls) in assetsToDownload) {
            var downloaded: DownloadedAsset? = null
            // In OnlyMissing mode, a directory that already has the base name in webp, png, jpg or
            // jpeg is skipped. When every directory has it, no download happens.
            val targetDirs = if (mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing) {
                filteredTargets.filter { dir -> !hasExistingAsset(dir, baseName) }
            } else {
                filteredTargets
            }
            if (targetDirs.isEmpty()) {
                count++
                onProgress(count, assetsToDownload.size)
                continue
            }
            // Tries the URL variants in order and keeps the first that downloads. The same bytes
            // are then written to every remaining directory.
            downloaded = downloadBestVariant(urls)
            if (downloaded == null) {
                count++
                onProgress(count, assetsToDownload.size)
                continue
            }
            for (dir in targetDirs) {
                // The extension comes from the response rather than the URL. For example, a .webp
                // URL served as image/png is saved as baseName.png.
                val finalFile = File(dir, "$baseName.${downloaded.extension}")
                // Write failures are logged inside writeBytes, and that file is left out of the
                // result.
                if (writeBytes(finalFile, downloaded.bytes)) {
                    created += finalFile
                }
            }
            count++
            onProgress(count, assetsToDownload.size)
        }
        return created
    }

    /**
     * Deletes only files whose whole name is a base name plus one alphanumeric extension. For
     * example, hero_3.webp matches but hero_3.webp.bak and hero.png do not. Directories that
     * cannot be listed are skipped.
     */
    private fun clearExistingIgdbAssets(dirs: List<File>, mode: ScraperMediaDownloadMode) {
        if (mode == ScraperMediaDownloadMode.OnlyMissing) return
        val patterns = mutableListOf<Regex>()
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteIcon) patterns += Regex("^icon\\.[a-zA-Z0-9]+$")
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteTitle) patterns += Regex("^title\\.[a-zA-Z0-9]+$")
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteBackgrounds) patterns += Regex("^hero_\\d+\\.[a-zA-Z0-9]+$")
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteGameplays) patterns += Regex("^slide_\\d+\\.[a-zA-Z0-9]+$")
        if (patterns.isEmpty()) return
        for (dir in dirs) {
            dir.listFiles()?.forEach { file ->
                if (patterns.any { it.matches(file.name) }) {
                    if (file.delete()) Log.d("IgdbRepository", "Deleted old IGDB asset ${file.absolutePath}")
                }
            }
        }
    }

    private fun hasExistingAsset(dir: File, baseName: String): Boolean {
        return listOf("webp", "png", "jpg", "jpeg").any { ext ->
            File(dir, "$baseName.$ext").exists()
        }
    }

    /**
     * Uses the client-credentials grant. Returns null on a network error, a non-2xx status or a
     * body that cannot be parsed.
     */
    private suspend fun fetchToken(credentials: IgdbCredentials): IgdbToken? {
        val body = FormBody.Builder()
            .add("client_id", credentials.clientId.orEmpty())
            .add("client_secret", credentials.clientSecret.orEmpty())
            .add("grant_type", "client_credentials")
            .build()
        Log.d(
            "IgdbRepository",
            "IGDB token request clientId=${credentials.clientId.orEmpty()} grant_type=client_credentials",
        )
        val request = Request.Builder()
            .url("https://id.twitch.tv/oauth2/token")
            .post(body)
            .build()
        return withContext(Dispatchers.IO) {
            // runCatching turns connection errors into null instead of throwing, and use closes
            // the response on every path.
            runCatching { client.newCall(request).execute() }.getOrNull()?.use { response ->
                if (!response.isSuccessful) {
                    Log.w("IgdbRepository", "Token request failed code=${response.code}")
                    return@withContext null
                }
                val raw = runCatching { response.body?.string() }.getOrNull().orEmpty()
                // The access token value is masked and the body cut to 500 characters before
                // logging.
                val masked = truncateForLog(maskToken(raw))
                Log.d(
                    "IgdbRepository",
                    "IGDB token response code=${response.code} body=$masked",
                )
                val parsed = runCatching { gson.fromJson(raw, IgdbTokenResponse::class.java) }.getOrNull()
                    ?: return@withContext null
                // expiresIn is in seconds. For example, 3600 gives an expiry of now + 3,600,000
                // ms.
                val exp = System.currentTimeMillis() + parsed.expiresIn * 1000L
                Log.d(
                    "IgdbRepository",
                    "Fetched IGDB token exp=$exp",
                )
                IgdbToken(
                    accessToken = parsed.accessToken.orEmpty(),
                    expiresAt = exp,
                )
            }
        }
    }

    /**
     * Returns the raw body only for a 2xx response. A missing token, a network exception or an
     * error status all give null, and error bodies are still logged.
     */
    private suspend fun executeRequest(
        endpoint: String,
        query: String,
        credentials: IgdbCredentials,
    ): String? {
        // The token comes first, so unusable credentials return before the rate limiter is
        // awaited.
        val token = ensureToken(credentials) ?: return null
        // The query goes out as a plain-text body in the query language, not as JSON.
        val body = query.toRequestBody("text/plain".toMediaType())
        logRequest(endpoint, query)
        val request = Request.Builder()
            .url("https://api.igdb.com/v4/$endpoint")
            .post(body)
            .header("Client-ID", credentials.clientId.orEmpty())
            .header("Authorization", "Bearer $token")
            .header("Accept", "application/json")
            .build()
        rateLimiter.await()
        return withContext(Dispatchers.IO) {
            runCatching { client.newCall(request).execute() }.getOrNull()?.use { response ->
                val raw = runCatching { response.body?.string() }.getOrNull()
                logResponse(endpoint, response.code, raw)
                if (response.isSuccessful) raw else null
            }
        }
    }

    /**
     * A single fields clause shared by search and details. Dot paths such as platforms.name expand
     * related records within the same request.
     */
    private fun buildFieldsClause(): String = buildString {
        append("fields ")
        append("name,")
        append("alternative_names.name,")
        append("first_release_date,")
        append("platforms.id,platforms.name,")
        append("genres.name,themes.name,game_modes.name,")
        append("involved_companies.company.name,involved_companies.developer,involved_companies.publisher,")
        append("summary,storyline,")
        append("cover.image_id,cover.url,")
        append("artworks.image_id,artworks.url,")
        append("screenshots.image_id,screenshots.url;")
    }

    /**
     * Produces clauses in a fixed order with no separators between them, for example fields
     * …;search "zelda";where platforms = (4);limit 12; A blank search or where clause is omitted.
     */
    private fun buildQuery(search: String?, where: String?, limit: Int, fields: String): String = buildString {
        append(fields)
        if (!search.isNullOrBlank()) {
            append("search \"")
            // Backslashes are escaped before quotes, so the backslash added for a quote is not
            // escaped again. For example, a"b becomes a\"b.
            append(search.replace("\\", "\\\\").replace("\"", "\\\""))
            append("\";")
        }
        if (!where.isNullOrBlank()) {
            append("where ")
            append(where)
            append(";")
        }
        append("limit ")
        append(limit)
        append(";")
    }

    /**
     * Returns null for no platforms, so buildQuery drops the where clause. For example, [4, 5]
     * becomes platforms = (4,5).
     */
    private fun buildWhere(platformIds: List<Int>): String? {
        if (platformIds.isEmpty()) return null
        val joined = platformIds.joinToString(",")
        return "platforms = ($joined)"
    }

    /**
     * Any parse error, including a JSON object where an array is expected, is logged and yields an
     * empty list rather than an exception.
     */
    private fun parseGameList(raw: String): List<IgdbGameDetails> {
        if (raw.isBlank()) return emptyList()
        return try {
            val type = object : TypeToken<List<IgdbGameResponse>>() {}.type
            val parsed: List<IgdbGameResponse> = gson.fromJson(raw, type)
            parsed.map { it.toDetails() }
        } catch (error: Exception) {
            Log.e("IgdbRepository", "Failed to parse IGDB response", error)
            emptyList()
        }
    }

    /**
     * An unreadable or malformed token file reads as no token.
     */
    private fun readCachedToken(): IgdbToken? {
        if (!tokenFile.exists()) return null
        return runCatching {
            gson.fromJson(tokenFile.readText(), IgdbToken::class.java)
        }.getOrNull()
    }

    private fun readTokenClientId(): String? {
        if (!tokenClientFile.exists()) return null
        return runCatching { tokenClientFile.readText() }.getOrNull()
    }

    private fun writeTokenCache(token: IgdbToken) {
        runCatching {
            tokenFile.parentFile?.mkdirs()
            tokenFile.writeText(gson.toJson(token))
        }.onFailure { throwable ->
            Log.w("IgdbRepository", "Unable to cache token", throwable)
        }
    }

    /**
     * Freshness uses the file's modification time. With a one-hour limit, a file written 61
     * minutes ago is a miss.
     */
    private fun readCached(file: File, maxAgeMillis: Long): String? {
        if (!file.exists()) return null
        val age = System.currentTimeMillis() - file.lastModified()
        if (age > maxAgeMillis) return null
        return runCatching { file.readText() }.getOrNull()
    }

    private fun readCachedList(file: File, maxAgeMillis: Long): List<IgdbGameDetails>? {
        val raw = readCached(file, maxAgeMillis) ?: return null
        return parseGameList(raw).takeIf { it.isNotEmpty() }
    }

    private fun writeCache(file: File, raw: String) {
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(raw)
        }.onFailure { throwable ->
            Log.w("IgdbRepository", "Unable to cache IGDB response ${file.absolutePath}", throwable)
        }
    }

    /**
     * With an image id, builds one URL per preferred extension through the image's buildUrl and
     * drops nulls. Otherwise it rewrites the stored URL's size segment and varies its extension.
     * No id and no URL gives no candidates.
     */
    private fun buildImageVariants(image: IgdbImage?, size: String): List<String> {
        if (image == null) return emptyList()
        val imageId = image.imageId
        if (!imageId.isNullOrBlank()) {
            return preferredImageExtensions.mapNotNull { extension ->
                image.buildUrl(size = size, extension = extension)
            }
        }
        val fallback = image.url
        if (!fallback.isNullOrBlank()) {
            val upgraded = upgradeIgdbUrlSize(fallback, size)
            return buildUrlVariants(upgraded)
        }
        return emptyList()
    }

    private fun upgradeIgdbUrlSize(url: String, size: String): String {
        val targetSize = size.trim()
        if (targetSize.isBlank()) return url
        // Replaces every /t_<size>/ path segment. For example, …/t_thumb/abc.jpg with size
        // original becomes …/t_original/abc.jpg, and URLs without such a segment are unchanged.
        return url.replace(Regex("/t_[^/]+/"), "/t_$targetSize/")
    }

    /**
     * Keeps any query string on each variant. For example, a/b/abc.jpg?v=2 gives abc.webp?v=2,
     * abc.png?v=2, abc.jpg?v=2 and abc.jpeg?v=2 on the same path.
     */
    private fun buildUrlVariants(url: String): List<String> {
        val trimmed = url.trim()
        if (trimmed.isBlank()) return emptyList()
        val queryIndex = trimmed.indexOf('?')
        val base = if (queryIndex >= 0) trimmed.substring(0, queryIndex) else trimmed
        val query = trimmed.substring(queryIndex + 1).takeIf { queryIndex >= 0 }.orEmpty()
        val suffix = if (query.isEmpty()) "" else "?$query"
        val dotIndex = base.lastIndexOf('.')
        // A dot that appears only before the last slash belongs to the host or a folder, not an
        // extension, so the URL is returned alone.
        if (dotIndex <= base.lastIndexOf('/')) {
            return listOf(trimmed)
        }
        val baseUrl = base.substring(0, dotIndex)
        return preferredImageExtensions
            .distinct()
            .map { extension ->
                "$baseUrl.$extension$suffix"
            }
    }

    /**
     * Trims, drops blanks and duplicates, then downloads lazily: a later URL is requested only
     * after all earlier ones have failed.
     */
    private suspend fun downloadBestVariant(urls: List<String>): DownloadedAsset? {
        return urls.asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .firstNotNullOfOrNull { url ->
                downloadBytes(url)
            }
    }

    /**
     * Returns null on a timeout, an exception, a non-2xx status or an absent body. The extension
     * comes from the Content-Type first, then from the URL, and falls back to jpg.
     */
    private suspend fun downloadBytes(url: String): DownloadedAsset? {
        return withTimeoutOrNull(assetDownloadTimeoutMs) {
            withContext(Dispatchers.IO) {
                runCatching {
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) return@use null
                        val bytes = response.body?.bytes() ?: return@use null
                        val extension = extensionFromContentType(response.header("Content-Type"))
                            ?: guessExtensionFromUrl(url)
                            ?: "jpg"
                        DownloadedAsset(bytes, extension)
                    }
                }.getOrNull()
            }
        }
    }

    private fun writeBytes(target: File, bytes: ByteArray): Boolean {
        return runCatching {
            target.parentFile?.mkdirs()
            target.writeBytes(bytes)
            // The result of setLastModified is ignored; success only means the bytes were written.
            target.setLastModified(System.currentTimeMillis())
        }.map { true }
            .onFailure { throwable ->
                Log.w("IgdbRepository", "Failed to write image ${target.absolutePath}", throwable)
            }
            .getOrDefault(false)
    }

    /**
     * Only jpg, jpeg, png, webp and gif are accepted, matched case-insensitively. For example,
     * …/abc.JPG?x=1 gives jpg, while …/abc with no dot gives null.
     */
    private fun guessExtensionFromUrl(url: String): String? {
        val candidate = url.substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
            .lowercase(Locale.getDefault())
        return when (candidate) {
            "jpg", "jpeg", "png", "webp", "gif" -> candidate
            else -> null
        }
    }

    /**
     * Parameters after ';' are dropped, so "image/png; charset=x" maps to png. image/jpeg maps to
     * the jpg extension.
     */
    private fun extensionFromContentType(contentType: String?): String? {
        return when (contentType?.substringBefore(';')?.trim()?.lowercase(Locale.getDefault())) {
            "image/jpeg" -> "jpg"
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> null
        }
    }

    private fun logRequest(endpoint: String, body: String) {
        Log.d(
            "IgdbRepository",
            "IGDB request endpoint=$endpoint body=${truncateForLog(body)}",
        )
    }

    private fun logResponse(endpoint: String, code: Int, body: String?) {
        Log.d(
            "IgdbRepository",
            "IGDB response endpoint=$endpoint code=$code body=${body?.let { truncateForLog(it) }}",
        )
    }

    /**
     * Cuts to maxLength characters and appends an ellipsis, so the result can be one character
     * longer than maxLength.
     */
    private fun truncateForLog(text: String, maxLength: Int = 500): String {
        return if (text.length > maxLength) {
            text.take(maxLength) + "…"
        } else {
            text
        }
    }

    /**
     * Replaces only the quoted access_token value with ***, keeping the key and quotes. Other
     * fields pass through unchanged.
     */
    private fun maskToken(raw: String): String {
        return raw.replace(
            Regex("(\"access_token\"\\s*:\\s*\")(.*?)(\")"),
            "$1***$3",
        )
    }

    /**
     * Downloaded image bytes together with the file extension chosen for them.
     */
    private data class DownloadedAsset(
        val bytes: ByteArray,
        val extension: String,
    )
}
