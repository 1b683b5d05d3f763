/*
 * Searches TheGamesDB, fetches game details and image lists, and saves the chosen images into ROM
 * media folders. Every request starts in apiUrl, its text is decoded by parse, and toDetails turns
 * ids into names through lookupNames, whose in-memory map is shared across calls and locked on
 * itself. downloadAssets lists the images, plans file names, clears the kinds being overwritten
 * and then downloads.
 */
package com.calnovik.thegamesdb

import android.content.Context
import android.util.Log
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.TheGamesDbCredentials
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

private const val THE_GAMES_DB_BASE_URL = "https://api.thegamesdb.net"

private const val THE_GAMES_DB_PUBLIC_API_KEY =
    "YOUR_THEGAMESDB_API_KEY"

/**
 * Seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L suffixes keep the product in Long.
 */
private const val THE_GAMES_DB_METADATA_TTL_MILLIS = 7L * 24L * 60L * 60L * 1000L

private const val THE_GAMES_DB_TAG = "TheGamesDbRepo"

/**
 * Sent as the fields parameter by both game queries, so responses carry the overview and the id
 * lists that toDetails maps to names.
 */
private const val THE_GAMES_DB_GAME_FIELDS = "players,publishers,genres,overview,platform"

/**
 * TheGamesDB over its JSON API. The user's key from the settings is used when set, else the
 * built-in key. Genre, developer and publisher names are cached for seven days under the cache
 * dir.
 */
@Singleton
class DefaultTheGamesDbRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : TheGamesDbRepository {

    /**
     * One client for every request: 30 s to connect and 60 s per read.
     */
    internal val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()
    /**
     * Keyed by lookup kind ("genres", "developers", "publishers"). It is a plain mutable map, so
     * every access is synchronized on the map itself.
     */
    private val lookupCache = mutableMapOf<String, Map<Int, String>>()

    /**
     * Bytes of one downloaded image and the extension it is saved under.
     */
    internal class DownloadedAsset(
        val bytes: ByteArray,
        val extension: String,
    )

    /**
     * An image with its full URL, its pixel size (0 when unknown) and its file extension.
     */
    internal data class TheGamesDbResolvedImage(
        val url: String,
        val width: Int,
        val height: Int,
        val extension: String?,
    )

    override suspend fun searchGames(
        credentials: TheGamesDbCredentials,
        query: String,
        platformIds: List<Int>,
    ): List<TheGamesDbGameDetails> {
        if (query.isBlank()) return emptyList()
        val url = apiUrl(credentials, "v1.1/Games/ByGameName")
            .addQueryParameter("name", query)
            .addQueryParameter("fields", THE_GAMES_DB_GAME_FIELDS)
            .addQueryParameter("include", "boxart,platform")
            .apply {
                // Without ids the search spans all platforms; ids [4, 7] are sent as "4,7".
                if (platformIds.isNotEmpty()) {
                    addQueryParameter("filter[platform]", platformIds.joinToString(","))
                }
            }
            .build()
        val response = parse(execute(url), TheGamesDbGamesResponse::class.java) ?: return emptyList()
        // At most 14 results, counted after toDetails has dropped games without an id or a title.
        return toDetails(credentials, response).take(14)
    }

    override suspend fun fetchGameDetails(
        credentials: TheGamesDbCredentials,
        gameId: Int,
    ): TheGamesDbGameDetails? {
        val url = apiUrl(credentials, "v1/Games/ByGameID")
            .addQueryParameter("id", gameId.toString())
            .addQueryParameter("fields", THE_GAMES_DB_GAME_FIELDS)
            .addQueryParameter("include", "boxart,platform")
            .build()
        val response = parse(execute(url), TheGamesDbGamesResponse::class.java) ?: return null
        // The response may hold other games; only the one with the requested id is returned,
        // otherwise null.
        return toDetails(credentials, response).firstOrNull { it.id == gameId }
    }

    override suspend fun fetchGameImages(
        credentials: TheGamesDbCredentials,
        gameId: Int,
        types: List<String>,
    ): Pair<TheGamesDbImageBaseUrl, List<TheGamesDbGameImage>> {
        val url = apiUrl(credentials, "v1/Games/Images")
            .addQueryParameter("games_id", gameId.toString())
            .apply {
                if (types.isNotEmpty()) addQueryParameter("filter[type]", types.joinToString(","))
            }
            .build()
        val data = parse(execute(url), TheGamesDbImagesResponse::class.java)?.data
        // Images are grouped under the game id as a string key, and a missing group gives an empty
        // list. An empty types list keeps every image type.
        val images = data?.images?.get(gameId.toString()).orEmpty()
            .filter { image -> types.isEmpty() || image.type in types }
        return (data?.baseUrl ?: TheGamesDbImageBaseUrl()) to images
    }

    override suspend fun downloadAssets(
        credentials: TheGamesDbCredentials,
        details: TheGamesDbGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode,
        onProgress: (current: Int, total: Int) -> Unit,
    ): List<File> {
        val targets = targetDirectories.distinctBy { it.absolutePath }
        if (targets.isEmpty()) return emptyList()
        // OnlyMissing and OverwriteAll want every kind; each other Overwrite mode adds only its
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

        val (baseUrl, images) = fetchGameImages(
            credentials,
            details.id,
            listOf("boxart", "clearlogo", "fanart", "screenshot"),
        )
        // Takes the first non-null base in the order original, large, medium, small. If all are
        // null, relative file names cannot be resolved and are dropped.
        val base = baseUrl.original ?: baseUrl.large ?: baseUrl.medium ?: baseUrl.small
        // The results are sorted with theGamesDbImageComparator, so firstOrNull and take(5) pick
        // whatever that comparator ranks first.
        fun resolved(type: String, side: String? = null): List<TheGamesDbResolvedImage> =
            images
                .filter { it.type == type && (side == null || it.side == side) }
                .mapNotNull { image -> resolveImage(base, image) }
                .sortedWith(theGamesDbImageComparator())

        // A cover URL already in the details wins; otherwise the first front boxart from the
        // images call is used.
        val coverUrl = details.coverUrl?.takeIf { it.isNotBlank() }
            ?: resolved("boxart", "front").firstOrNull()?.url
        // Pairs of file base name and URL in download order: icon, title, up to five hero_N and up
        // to five slide_N, numbered from 1, so three fanarts give hero_1 to hero_3.
        val planned = buildList {
            if (wantsIcon) coverUrl?.let { add("icon" to it) }
            if (wantsTitle) resolved("clearlogo").firstOrNull()?.let { add("title" to it.url) }
            if (wantsHeroes) {
                resolved("fanart").take(5).forEachIndexed { index, image -> add("hero_${index + 1}" to image.url) }
            }
            if (wantsGameplays) {
                resolved("screenshot").take(5).forEachIndexed { index, image -> add("slide_${index + 1}" to image.url) }
            }
        }
        // Returning before clearExistingAssets means an overwrite mode that finds no images keeps
        // the old files.
        if (planned.isEmpty()) return emptyList()

        // Runs once before any download, so files of an overwritten kind are deleted even if their
        // new download then fails.
        clearExistingAssets(targets, mediaDownloadMode)
        val written = mutableListOf<File>()
        // Progress counts planned files, not directories: with four planned files it reports 1/4
        // to 4/4, including files that are then skipped.
        planned.forEachIndexed { position, (baseName, url) ->
            onProgress(position + 1, planned.size)
            // In OnlyMissing mode a directory that already holds, say, icon.png is skipped for
            // "icon"; other modes write to every directory, after the clear above.
            val eligibleTargets = if (mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing) {
                targets.filterNot { target -> target.hasExistingAsset(baseName) }
            } else {
                targets
            }
            if (eligibleTargets.isEmpty()) return@forEachIndexed
            // A failed download skips only this file. The bytes are fetched once and written to
            // every eligible directory.
            val asset = downloadBytes(url) ?: return@forEachIndexed
            eligibleTargets.forEach { directory ->
                runCatching {
                    directory.mkdirs()
                    // The name is the planned base plus the asset's extension, e.g. hero_2.webp,
                    // which is the form clearExistingAssets and hasExistingAsset look for.
                    val output = File(directory, "$baseName.${asset.extension}")
                    output.writeBytes(asset.bytes)
                    written += output
                }.onFailure { error ->
                    Log.w(THE_GAMES_DB_TAG, "Unable to write $baseName to ${directory.absolutePath}", error)
                }
            }
        }
        return written
    }

    internal fun guessExtensionFromUrl(url: String): String? {
        // Drops the query, takes the last path segment and the text after its last dot:
        // ".../123-1.PNG?x=1" gives "png", and a segment with no dot gives "" and so null.
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
            .lowercase(Locale.ROOT)
        return extension.takeIf { it in setOf("jpg", "jpeg", "png", "webp", "gif") }
    }

    internal fun extensionFromContentType(contentType: String?): String? {
        // Parameters after ';' and letter case are ignored, so "Image/PNG; charset=x" gives "png".
        val type = contentType?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT) ?: return null
        return when (type) {
            "image/jpeg", "image/jpg" -> "jpg"
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> null
        }
    }

    /**
     * A lower rank is preferred: PNG, then WebP, then JPEG; unknown or missing extensions rank
     * last.
     */
    internal fun formatPreferenceRank(extension: String?): Int = when (extension?.lowercase(Locale.ROOT)) {
        "png" -> 0
        "webp" -> 1
        "jpg", "jpeg" -> 2
        else -> 3
    }

    private fun apiUrl(credentials: TheGamesDbCredentials, path: String): HttpUrl.Builder {
        // A key made only of spaces counts as unset, so the built-in key is used.
        val apiKey = credentials.apiKey?.trim()?.takeIf { it.isNotEmpty() } ?: THE_GAMES_DB_PUBLIC_API_KEY
        // The key is added first; callers add their own parameters and then call build.
        return "$THE_GAMES_DB_BASE_URL/$path".toHttpUrl().newBuilder()
            .addQueryParameter("apikey", apiKey)
    }

    private fun <T> parse(body: String?, type: Class<T>): T? {
        // A null or blank body gives null without a log entry; malformed JSON is logged and also
        // gives null.
        if (body.isNullOrBlank()) return null
        return runCatching { gson.fromJson(body, type) }
            .onFailure { error -> Log.w(THE_GAMES_DB_TAG, "Unable to parse TheGamesDB response", error) }
            .getOrNull()
    }

    private suspend fun toDetails(
        credentials: TheGamesDbCredentials,
        response: TheGamesDbGamesResponse,
    ): List<TheGamesDbGameDetails> {
        val games = response.data?.games.orEmpty()
        if (games.isEmpty()) return emptyList()
        val boxart = response.include?.boxart
        val boxartBase = boxart?.baseUrl?.let { it.original ?: it.large ?: it.medium ?: it.small }
        val platforms = response.include?.platform?.data.orEmpty()
        // Each lookup is requested only when at least one game carries ids of that kind.
        val genres = if (games.any { !it.genres.isNullOrEmpty() }) lookupNames(credentials, "Genres", "genres") else emptyMap()
        val developers = if (games.any { !it.developers.isNullOrEmpty() }) lookupNames(credentials, "Developers", "developers") else emptyMap()
        val publishers = if (games.any { !it.publishers.isNullOrEmpty() }) lookupNames(credentials, "Publishers", "publishers") else emptyMap()
        return games.mapNotNull { game ->
            val id = game.id ?: return@mapNotNull null
            val title = game.gameTitle?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // Boxart is grouped by game id; an image with no side counts as front, and the
            // comparator's first image becomes the cover.
            val cover = boxart?.data?.get(id.toString()).orEmpty()
                .filter { it.type == "boxart" && (it.side == null || it.side == "front") }
                .mapNotNull { resolveImage(boxartBase, it) }
                .sortedWith(theGamesDbImageComparator())
                .firstOrNull()
            // Ids missing from a lookup map are dropped, so an empty map gives empty genre,
            // developer and publisher lists.
            TheGamesDbGameDetails(
                id = id,
                title = title,
                releaseDate = game.releaseDate?.takeIf { it.isNotBlank() },
                platformId = game.platform,
                platformName = game.platform?.let { platforms[it.toString()]?.name },
                overview = game.overview?.takeIf { it.isNotBlank() },
                genres = game.genres.orEmpty().mapNotNull { genres[it] },
                developers = game.developers.orEmpty().mapNotNull { developers[it] },
                publishers = game.publishers.orEmpty().mapNotNull { publishers[it] },
                coverUrl = cover?.url,
            )
        }
    }

    /**
     * Reads an id-to-name lookup (genres, developers or publishers) from memory, then from the
     * cache file while it is younger than seven days, then from the API.
     */
    private suspend fun lookupNames(
        credentials: TheGamesDbCredentials,
        endpoint: String,
        key: String,
    ): Map<Int, String> {
        // The return inside synchronized leaves lookupNames itself, so a map already in memory
        // skips all file and network work.
        synchronized(lookupCache) { lookupCache[key]?.let { return it } }
        val cacheFile = File(File(context.cacheDir, "thegamesdb"), "$key.json")
        // Fresh means the file exists and was modified less than 604,800,000 ms ago; an
        // eight-day-old file leads to a new request.
        val fresh = cacheFile.isFile &&
            System.currentTimeMillis() - cacheFile.lastModified() < THE_GAMES_DB_METADATA_TTL_MILLIS
        val body = if (fresh) {
            // A read error gives a null body, which parses to an empty map below, so nothing is
            // stored in memory and the next call reads again.
            withContext(Dispatchers.IO) { runCatching { cacheFile.readText() }.getOrNull() }
        } else {
            // The API text is saved before parsing, so even a reply that parses to nothing renews
            // the file's age; write errors are ignored.
            execute(apiUrl(credentials, "v1/$endpoint").build())?.also { text ->
                withContext(Dispatchers.IO) {
                    runCatching {
                        cacheFile.parentFile?.mkdirs()
                        cacheFile.writeText(text)
                    }
                }
            }
        }
        // Expects data.<key> to be an object whose values each hold an id and a name. Entries
        // missing either are skipped, and any parse error gives an empty map.
        val names = runCatching {
            val entries = gson.fromJson(body, JsonObject::class.java)
                ?.getAsJsonObject("data")
                ?.getAsJsonObject(key)
            entries?.entrySet()?.mapNotNull { (_, value) ->
                val entry = gson.fromJson(value, TheGamesDbNamedEntry::class.java)
                val id = entry.id ?: return@mapNotNull null
                val name = entry.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                id to name
            }?.toMap()
        }.getOrNull().orEmpty()
        // Empty results are never stored, so a later call tries the file or the API again.
        if (names.isNotEmpty()) synchronized(lookupCache) { lookupCache[key] = names }
        return names
    }

    private fun resolveImage(base: String?, image: TheGamesDbGameImage): TheGamesDbResolvedImage? {
        // Absolute http(s) file names are used as they are. Relative ones need a base and are
        // joined with exactly one slash: "a/" and "/b.png" give "a/b.png".
        val filename = image.filename?.takeIf { it.isNotBlank() } ?: return null
        val url = when {
            filename.startsWith("http://") || filename.startsWith("https://") -> filename
            !base.isNullOrBlank() -> base.trimEnd('/') + "/" + filename.trimStart('/')
            else -> return null
        }
        // A resolution such as "1920X1080" is lowercased and split on x; anything that does not
        // give exactly two integers leaves width and height at 0.
        val size = image.resolution
            ?.lowercase(Locale.ROOT)
            ?.split('x')
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?.takeIf { it.size == 2 }
        return TheGamesDbResolvedImage(
            url = url,
            width = size?.get(0) ?: 0,
            height = size?.get(1) ?: 0,
            extension = guessExtensionFromUrl(url),
        )
    }

    private fun clearExistingAssets(targets: List<File>, mode: ScraperMediaDownloadMode) {
        if (mode == ScraperMediaDownloadMode.OnlyMissing) return
        // One pattern per overwritten kind. A name must be the base, one dot and an alphanumeric
        // extension, so "hero_10.png" matches but "hero_1.png.bak" does not.
        val removePatterns = buildList {
            if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteIcon) {
                add(Regex("^icon\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteTitle) {
                add(Regex("^title\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteBackgrounds) {
                add(Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"))
            }
            if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteGameplays) {
                add(Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"))
            }
        }
        // Only regular files are removed, and a directory that cannot be listed is skipped.
        targets.forEach { directory ->
            directory.listFiles()?.forEach { file ->
                if (file.isFile && removePatterns.any { it.matches(file.name) }) file.delete()
            }
        }
    }

    /**
     * True when base.webp, .png, .jpg, .jpeg or .gif exists as a file; only these lowercase names
     * are checked.
     */
    private fun File.hasExistingAsset(baseName: String): Boolean =
        listOf("webp", "png", "jpg", "jpeg", "gif").any { extension -> File(this, "$baseName.$extension").isFile }
}
