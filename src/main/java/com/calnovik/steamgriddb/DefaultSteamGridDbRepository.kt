/*
 * Talks to the SteamGridDB v2 HTTP API through one shared OkHttp client, sending the API key as a
 * Bearer token. Search returns up to 14 game summaries, and the preview call fetches logo, grid
 * and hero lists for one game and picks a URL from each. Asset download fetches the same three
 * lists, names the picks title, icon, hero_N and slide_N, deletes old files according to the
 * download mode, downloads each image once and writes it into every target directory. Every
 * network or parse failure becomes null or an empty list rather than an exception, so callers get
 * partial or empty results.
 */
package com.calnovik.steamgriddb

import android.content.Context
import android.util.Log
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.SteamGridDbCredentials
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject

private const val STEAM_GRID_DB_BASE_URL = "https://www.steamgriddb.com/api/v2"
private const val STEAM_GRID_DB_TAG = "SteamGridDbRepo"

@Singleton
class DefaultSteamGridDbRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : SteamGridDbRepository {
    /**
     * Wraps all of downloadBytes, thread switch included, with 30 s as an outer limit. This is
     * separate from the client's own 25 s call timeout.
     */
    private val assetDownloadTimeoutMs = 30_000L

    /**
     * The BASIC logging level records only request and response lines, not headers or bodies. The
     * call timeout caps the whole request, including redirects and body reading.
     */
    private val client: OkHttpClient = run {
        val logging = HttpLoggingInterceptor { message ->
            Log.d("SteamGridDbRepo", message)
        }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        OkHttpClient.Builder()
            .callTimeout(25, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

    /**
     * addPathSegment percent-encodes the trimmed query as a single segment, so "Half Life 2"
     * becomes .../search/autocomplete/Half%20Life%202. The results keep API order and are cut to
     * the first 14.
     */
    override suspend fun searchGames(
        credentials: SteamGridDbCredentials,
        query: String
    ): List<SteamGridDbGameSummary> {
        // Missing credentials or a blank query return at once, with no request made.
        if (!credentials.isConfigured) return emptyList()
        val normalized = query.trim()
        if (normalized.isBlank()) return emptyList()

        val url = "https://www.steamgriddb.com/api/v2"
            .toHttpUrl()
            .newBuilder()
            .addPathSegment("search")
            .addPathSegment("autocomplete")
            .addPathSegment(normalized)
            .build()

        val responseBody = execute(url, credentials) ?: return emptyList()
        return parseSearchResults(responseBody).take(14)
    }

    override suspend fun fetchPreviewAssets(
        credentials: SteamGridDbCredentials,
        gameId: Int,
        preferredLanguage: String?
    ): SteamGridDbPreviewAssets {
        // Without credentials or a positive game id, every preview URL is null and no request is
        // sent.
        if (!credentials.isConfigured) {
            return SteamGridDbPreviewAssets(
                gridPreviewUrl = null,
                heroPreviewUrl = null
            )
        }
        if (gameId <= 0) {
            return SteamGridDbPreviewAssets(
                gridPreviewUrl = null,
                heroPreviewUrl = null
            )
        }

        // Normalised once here, although the pickers normalise again; an already normalised value
        // is unchanged by that.
        val normalizedLanguage = normalizeLanguage(preferredLanguage)

        // The three lists are fetched one after another. A failed request yields an empty list, so
        // only that asset's URL ends up null.
        val logos = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/logos/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "styles" to "official",
                "types" to "static",
                "limit" to "50"
            )
        )
        val icons = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/grids/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "types" to "static",
                "limit" to "50"
            )
        )
        val heroes = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/heroes/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "types" to "static",
                "limit" to "50"
            )
        )

        // The grid prefers a square image, the hero takes the first language-matched entry, and
        // the logo takes the first language-matched entry.
        return SteamGridDbPreviewAssets(
            gridPreviewUrl = pickBestIconUrl(icons, normalizedLanguage)?.url,
            heroPreviewUrl = preferLanguageOrAll(heroes, normalizedLanguage).firstOrNull()?.url,
            logoPreviewUrl = pickBestImageUrl(logos, normalizedLanguage)?.url
        )
    }

    override suspend fun downloadAssets(
        credentials: SteamGridDbCredentials,
        gameId: Int,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode,
        preferredLanguage: String?,
        onProgress: (completed: Int, total: Int) -> Unit
    ): List<File> {
        if (!credentials.isConfigured) return emptyList()
        if (gameId <= 0) return emptyList()

        // Directories that do not exist and cannot be created are dropped. If none remain, nothing
        // is deleted or downloaded.
        val normalizedTargets = targetDirectories
            .filter { target -> target.exists() || target.mkdirs() }
        if (normalizedTargets.isEmpty()) return emptyList()
        // Deletion happens before any request, so in an overwrite mode the matching old files are
        // removed whether or not replacements arrive.
        clearExistingAssets(normalizedTargets, mediaDownloadMode)
        val normalizedLanguage = normalizeLanguage(preferredLanguage)

        val logos = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/logos/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "styles" to "official",
                "types" to "static",
                "limit" to "50"
            )
        )
        val icons = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/grids/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "types" to "static",
                "limit" to "50"
            )
        )
        val heroes = fetchImages(
            endpoint = "https://www.steamgriddb.com/api/v2/heroes/game/$gameId",
            credentials = credentials,
            query = mapOf(
                "types" to "static",
                "limit" to "50"
            )
        )

        val titleUrl = pickBestImageUrl(logos, normalizedLanguage)?.url
        val iconUrl = pickBestIconUrl(icons, normalizedLanguage)?.url
        // Duplicate hero URLs are removed before the split, so one image is not saved under two
        // hero or slide names, except in the single-URL case.
        val heroImages = preferLanguageOrAll(heroes, normalizedLanguage)
            .map { it.url }
            .distinct()
        val (introSources, gameplaySources) = splitHeroesIntoHeroAndSlide(heroImages)
        // OnlyMissing and OverwriteAll want every kind. Each other Overwrite mode wants only its
        // own kind.
        val wantsTitle = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteTitle ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val wantsIcon = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteIcon ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val wantsHeroes = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteBackgrounds ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val wantsGameplays = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteGameplays ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        // At most 12 entries: title, icon, hero_1 to hero_5 and slide_1 to slide_5. Each pair is a
        // base file name and a source URL.
        val plannedDownloads = buildList {
            if (wantsTitle) titleUrl?.let { add("title" to it) }
            if (wantsIcon) iconUrl?.let { add("icon" to it) }
            if (wantsHeroes) {
                introSources.take(5).forEachIndexed { index, url ->
                    add("hero_${index + 1}" to url)
                }
            }
            if (wantsGameplays) {
                gameplaySources.take(5).forEachIndexed { index, url ->
                    add("slide_${index + 1}" to url)
                }
            }
        }.distinctBy { it.first }

        // When nothing is planned, onProgress is never called.
        if (plannedDownloads.isEmpty()) return emptyList()

        var completed = 0
        val writtenFiles = mutableListOf<File>()
        // Every planned item, whether skipped, failed or written, advances completed by one and
        // calls onProgress once. The last call is therefore (size, size).
        plannedDownloads.forEach { (baseName, url) ->
            val eligibleTargets = if (mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing) {
                normalizedTargets.filterNot { target -> target.hasExistingAsset(baseName) }
            } else {
                normalizedTargets
            }
            if (eligibleTargets.isEmpty()) {
                completed += 1
                onProgress(completed, plannedDownloads.size)
                return@forEach
            }
            // Each URL is downloaded once, and the same bytes go to every eligible directory.
            val download = downloadBytes(
                url = url,
                credentials = credentials
            ) ?: run {
                completed += 1
                onProgress(completed, plannedDownloads.size)
                return@forEach
            }

            eligibleTargets.forEach { targetDir ->
                val destination = File(targetDir, "$baseName.${download.extension}")
                // A failed write is logged inside writeBytes and the file is left out of the
                // result. Other directories are still tried.
                if (writeBytes(destination, download.bytes)) {
                    writtenFiles += destination
                }
            }

            completed += 1
            onProgress(completed, plannedDownloads.size)
        }
        return writtenFiles
    }

    /**
     * Keeps only images whose normalised language equals the preference. If no preference is
     * given, or nothing matches, the full list comes back unchanged.
     */
    private fun preferLanguageOrAll(
        images: List<SteamGridDbImage>,
        preferredLanguage: String?
    ): List<SteamGridDbImage> {
        val normalized = normalizeLanguage(preferredLanguage) ?: return images
        val exact = images.filter { image -> normalizeLanguage(image.language) == normalized }
        return if (exact.isNotEmpty()) exact else images
    }

    /**
     * Prefers square images with positive sizes from the language-filtered list. For example,
     * 600x900 then 512x512 picks 512x512. With no square image, the first candidate in API order
     * wins.
     */
    private fun pickBestIconUrl(
        images: List<SteamGridDbImage>,
        preferredLanguage: String?
    ): SteamGridDbImage? {
        val candidates = preferLanguageOrAll(images, preferredLanguage)
        val filtered = candidates.filter { image ->
            image.width != null &&
                image.height != null &&
                image.width > 0 &&
                image.height > 0 &&
                image.width == image.height
        }
        return (if (filtered.isNotEmpty()) filtered else candidates).firstOrNull()
    }

    /**
     * Five URLs split into 3 intro and 2 slides, and four split 2/2. A single URL goes to both
     * lists, so hero_1 and slide_1 get the same image.
     */
    private fun splitHeroesIntoHeroAndSlide(urls: List<String>): Pair<List<String>, List<String>> {
        if (urls.isEmpty()) return emptyList<String>() to emptyList()
        if (urls.size == 1) return urls to urls

        // Split midpoint: first half intro heroes, second half slide.
        val splitIndex = (urls.size + 1) / 2
        val intro = urls.take(splitIndex)
        val slide = urls.drop(splitIndex)
        return intro to slide
    }

    /**
     * Trims and lowercases with the device locale. Null or blank input gives null, which means no
     * language preference.
     */
    private fun normalizeLanguage(value: String?): String? {
        val normalized = value
            ?.trim()
            ?.lowercase(Locale.getDefault())
            .orEmpty()
        return normalized.ifBlank { null }
    }

    /**
     * Takes the first language-matched image in the order the API returned.
     */
    private fun pickBestImageUrl(
        images: List<SteamGridDbImage>,
        preferredLanguage: String?
    ): SteamGridDbImage? {
        val candidates = preferLanguageOrAll(images, preferredLanguage)
        return candidates.firstOrNull()
    }

    /**
     * Query values are added as encoded parameters. An unparsable body or a missing "data" array
     * gives an empty list, and entries without a non-blank url are skipped.
     */
    private suspend fun fetchImages(
        endpoint: String,
        credentials: SteamGridDbCredentials,
        query: Map<String, String>
    ): List<SteamGridDbImage> {
        val urlBuilder = endpoint.toHttpUrl().newBuilder()
        query.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }
        val url = urlBuilder.build()
        val responseBody = execute(url, credentials) ?: return emptyList()
        val root = runCatching { JSONObject(responseBody) }.getOrElse { return emptyList() }
        val data = root.optJSONArray("data") ?: return emptyList()

        val images = mutableListOf<SteamGridDbImage>()
        for (i in 0 until data.length()) {
            val node = data.optJSONObject(i) ?: continue
            val imageUrl = node.optString("url").takeIf { it.isNotBlank() } ?: continue
            // Missing or non-positive width and height become null, which keeps those images out
            // of the square-icon filter. A missing score becomes 0.
            images += SteamGridDbImage(
                url = imageUrl,
                width = node.optInt("width", -1).takeIf { it > 0 },
                height = node.optInt("height", -1).takeIf { it > 0 },
                mime = node.optString("mime").takeIf { it.isNotBlank() },
                language = node.optString("language").takeIf { it.isNotBlank() },
                score = node.optInt("score", 0)
            )
        }
        return images
    }

    /**
     * Runs the blocking call on the IO dispatcher. A thrown call error, a non-2xx status or an
     * unreadable body each gives null, and use closes the response on every path.
     */
    private suspend fun execute(url: HttpUrl, credentials: SteamGridDbCredentials): String? {
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(url)
                .get()
                .header("Authorization", "Bearer ${credentials.apiKey.orEmpty()}")
                .build()
            val response = runCatching {
                client.newCall(request).execute()
            }.getOrNull() ?: return@withContext null
            response.use { httpResponse ->
                if (!httpResponse.isSuccessful) {
                    Log.w(
                        "SteamGridDbRepo",
                        "Request failed code=${httpResponse.code} url=$url"
                    )
                    return@withContext null
                }
                runCatching { httpResponse.body?.string() }.getOrNull()
            }
        }
    }

    /**
     * An element may hold its fields directly or wrap them in a nested "data" object, and both
     * shapes are read. The continue inside the constructor arguments skips entries with no
     * positive id or no non-blank name.
     */
    private fun parseSearchResults(raw: String): List<SteamGridDbGameSummary> {
        val root = runCatching { JSONObject(raw) }.getOrElse { return emptyList() }
        val data = root.optJSONArray("data") ?: return emptyList()
        val out = mutableListOf<SteamGridDbGameSummary>()
        for (i in 0 until data.length()) {
            val support = data.opt(i) as? JSONObject ?: continue
            val node = support.optJSONObject("data") ?: support
            out += SteamGridDbGameSummary(
                id = node.optInt("id", -1).takeIf { it > 0 } ?: continue,
                name = node.optString("name").takeIf { it.isNotBlank() } ?: continue,
                types = node.optJSONArray("types").toStringList(),
                verified = node.optBoolean("verified", false)
            )
        }
        return out
    }

    /**
     * A null or empty array gives an empty list. Blank strings are dropped, so the result can be
     * shorter than the array.
     */
    private fun JSONArray?.toStringList(): List<String> {
        if (this == null || length() == 0) return emptyList()
        return buildList {
            for (i in 0 until length()) {
                val value = optString(i).takeIf { it.isNotBlank() }
                if (value != null) add(value)
            }
        }
    }

    /**
     * Sends the same Bearer header to the asset URL. A timeout, error status, thrown exception or
     * empty body all give null, so the caller counts the item as done without writing it.
     */
    private suspend fun downloadBytes(
        url: String,
        credentials: SteamGridDbCredentials
    ): DownloadedAsset? {
        return withTimeoutOrNull(assetDownloadTimeoutMs) {
            withContext(Dispatchers.IO) {
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .header("Authorization", "Bearer ${credentials.apiKey.orEmpty()}")
                    .build()
                val response = runCatching {
                    client.newCall(request).execute()
                }.getOrNull() ?: return@withContext null
                response.use { httpResponse ->
                    if (!httpResponse.isSuccessful) {
                        Log.w(
                            "SteamGridDbRepo",
                            "Asset download failed code=${httpResponse.code} url=$url"
                        )
                        return@withContext null
                    }
                    val body = runCatching { httpResponse.body?.bytes() }.getOrNull() ?: return@withContext null
                    if (body.isEmpty()) return@withContext null
                    // The URL suffix wins, then the Content-Type header, then "jpg". For example,
                    // .../abc.PNG?x=1 gives "png", and a suffix-less URL served as image/webp
                    // gives "webp".
                    DownloadedAsset(
                        bytes = body,
                        extension = guessExtensionFromUrl(url)
                            ?: extensionFromContentType(httpResponse.header("Content-Type"))
                            ?: "jpg"
                    )
                }
            }
        }
    }

    /**
     * Creates missing parent directories, overwrites any existing file and stamps the current
     * time. Any exception is logged and reported as false.
     */
    private fun writeBytes(file: File, bytes: ByteArray): Boolean {
        return runCatching {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            file.setLastModified(System.currentTimeMillis())
            true
        }.onFailure { error ->
            Log.w("SteamGridDbRepo", "Unable to write ${file.absolutePath}", error)
        }.getOrDefault(false)
    }

    /**
     * OnlyMissing deletes nothing. OverwriteAll deletes all four name families, and each other
     * Overwrite mode deletes only its own family, in every target directory.
     */
    private fun clearExistingAssets(
        targets: List<File>,
        mode: ScraperMediaDownloadMode
    ) {
        if (mode == ScraperMediaDownloadMode.OnlyMissing) return

        val removePatterns = buildList {
            if (mode == ScraperMediaDownloadMode.OverwriteAll ||
                mode == ScraperMediaDownloadMode.OverwriteIcon
            ) {
                add(Regex("^icon\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll ||
                mode == ScraperMediaDownloadMode.OverwriteTitle
            ) {
                add(Regex("^title\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll ||
                mode == ScraperMediaDownloadMode.OverwriteBackgrounds
            ) {
                add(Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll ||
                mode == ScraperMediaDownloadMode.OverwriteGameplays
            ) {
                add(Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"))
            }
        }

        targets.forEach { target ->
            target.listFiles()?.forEach { file ->
                val matches = removePatterns.any { pattern -> pattern.matches(file.name) }
                if (matches) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Only webp, png, jpg, jpeg and gif count, so a leftover such as icon.bmp does not block a new
     * download.
     */
    private fun File.hasExistingAsset(baseName: String): Boolean {
        return listOf("webp", "png", "jpg", "jpeg", "gif").any { extension ->
            File(this, "$baseName.$extension").exists()
        }
    }

    /**
     * Drops the query string and takes the suffix after the last dot in the final path segment.
     * Anything other than the five image types, including no dot at all, gives null.
     */
    private fun guessExtensionFromUrl(url: String): String? {
        val path = url.substringBefore('?').substringAfterLast('/')
        val ext = path.substringAfterLast('.', "").lowercase(Locale.getDefault())
        return when (ext) {
            "jpg", "jpeg", "png", "webp", "gif" -> ext
            else -> null
        }
    }

    /**
     * Media-type parameters are cut off, so "image/jpeg; charset=binary" gives "jpg". Unknown
     * types and a missing header give null.
     */
    private fun extensionFromContentType(contentType: String?): String? {
        val mime = contentType?.substringBefore(';')?.trim()?.lowercase(Locale.getDefault()) ?: return null
        return when (mime) {
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/jpeg" -> "jpg"
            "image/gif" -> "gif"
            else -> null
        }
    }

    private data class DownloadedAsset(
        val bytes: ByteArray,
        val extension: String
    )

    /**
     * Width and height are null when the API omitted them or sent a value of zero or less.
     */
    private data class SteamGridDbImage(
        val url: String,
        val width: Int?,
        val height: Int?,
        val mime: String?,
        val language: String?,
        val score: Int?
    )

    private val STEAM_GRID_DB_IMAGE_COMPARATOR: Comparator<SteamGridDbImage> =
        compareByDescending<SteamGridDbImage> { image ->
            image.area()
        }.thenBy { image ->
            image.formatPreferenceRank()
        }.thenByDescending { image ->
            image.score ?: 0
        }

    private fun SteamGridDbImage.area(): Long {
        return (width ?: 0).toLong() * (height ?: 0)
    }

    private fun SteamGridDbImage.formatPreferenceRank(): Int {
        val ext = (guessExtensionFromUrl(url) ?: extensionFromContentType(mime)).orEmpty()
        return when (ext) {
            "webp" -> 0
            "png" -> 1
            "jpg" -> 2
            "jpeg" -> 3
            else -> 99
        }
    }
}
