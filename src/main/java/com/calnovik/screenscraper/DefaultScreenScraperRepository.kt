/*
 * Connects to the ScreenScraper web API through one shared OkHttp client. searchGames and
 * fetchGameDetails build a query URL with developer credentials and optional user credentials,
 * fetch JSON through executeOrThrow, and turn each game object into ScreenScraperGameDetails with
 * parseGameDetailsObject. Media come in one of two layouts: an array of typed entries, or an
 * object of prefixed keys. Both layouts are reduced to per-region URL lists ordered best-first.
 * downloadAssets picks one URL per asset slot (icon, title, hero_N, slide_N) by region preference,
 * clears or skips existing files according to the download mode, downloads each image once, writes
 * it into every target directory and reports progress as it goes.
 */
package com.calnovik.screenscraper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.ScreenScraperCredentials
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject

private const val SCREEN_SCRAPER_SOFT_NAME = "calnoVik"
private const val SCREEN_SCRAPER_BASE_URL = "https://api.screenscraper.fr/api2"
private const val SCREEN_SCRAPER_TAG = "ScreenScraperRepo"
private const val SCREEN_SCRAPER_DEFAULT_DEVELOPER_ID = "YOUR_DEVELOPER_ID"
private const val SCREEN_SCRAPER_DEFAULT_DEVELOPER_PASSWORD = "YOUR_DEVELOPER_PASSWORD"

/**
 * There is one instance per app, so the OkHttp client built in init is shared by every API call
 * and every image download.
 */
@Singleton
class DefaultScreenScraperRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : ScreenScraperRepository {

    /**
     * Holds the bytes of one downloaded image and the extension chosen for them; that extension
     * becomes the suffix of every file written from those bytes.
     */
    internal data class DownloadedAsset(
        val bytes: ByteArray,
        val extension: String
    )

    /**
     * True only for debuggable builds, and only then does the HTTP logger print request and
     * response lines.
     */
    private val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    /**
     * This is the overall limit for one image download; when it runs out, downloadBytes yields
     * null instead of throwing.
     */
    private val assetDownloadTimeoutMs = 45_000L
    /**
     * Matches any of the four credential query parameters together with its value, up to the next
     * '&' or whitespace; group 1 is the parameter name, so the logger can keep the name and
     * replace only the value.
     */
    private val credentialMaskPattern = Regex(
        """(devid|devpassword|ssid|sspassword)=[^&\s]+"""
    )
    
    /**
     * Describes one usable item from the array form of 'medias'. Type and parent are lower-cased,
     * region is normalized, and width and height are null when they are absent or not positive.
     * These entries are what groupEntriesByRegion ranks.
     */
    internal data class ParsedMediaEntry(
        val type: String,
        val url: String,
        val parent: String?,
        val region: String,
        val format: String?,
        val sizeBytes: Long?,
        val width: Int?,
        val height: Int?
    )

    /**
     * Built once in init with two-minute timeouts on every phase and a logging interceptor; API
     * requests and asset downloads both use it.
     */
    internal val client: OkHttpClient

    init {
        // callTimeout limits the whole call, including redirects and reading the body, while the
        // other three limit single phases of it.
        val builder = OkHttpClient.Builder()
            .callTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)

        // Strip credentials from logs while keeping basic request/response status.
        val logger = HttpLoggingInterceptor { message ->
            val safeMessage = credentialMaskPattern.replace(message) { match ->
                "${match.groupValues[1]}=REDACTED"
            }
            // Only the redacted text reaches the log; at level NONE the interceptor does not log
            // at all, so this lambda is not reached.
            Log.d("ScreenScraperRepo", safeMessage)
        }.apply {
            level = if (isDebuggable) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }
        // As an application interceptor it sees each call once, not each redirect or network
        // retry.
        builder.addInterceptor(logger)
        client = builder.build()
    }

    /**
     * Returns at most 14 candidate games for a text query. A blank query returns an empty list
     * without any network call. Network failures, non-2xx statuses and error fields in the JSON
     * all surface as ScreenScraperRequestException.
     */
    override suspend fun searchGames(
        credentials: ScreenScraperCredentials,
        query: String,
        systemId: Int?
    ): List<ScreenScraperGameDetails> {
        val trimmed = query.trim()
        // Whitespace-only input such as "   " counts as blank, so no request is made for it.
        if (trimmed.isBlank()) return emptyList()

        val urlBuilder = "https://api.screenscraper.fr/api2/jeuRecherche.php"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("softname", "calnoVik")
            .addQueryParameter("output", "json")
            .addQueryParameter("recherche", trimmed)
            .apply {
                addDeveloperCredentials(this)
                addUserCredentials(this, credentials)
                // A null, zero or negative systemId leaves the search unrestricted; for example,
                // systemId 0 adds no systemeid parameter.
                systemId?.takeIf { it > 0 }?.let { addQueryParameter("systemeid", it.toString()) }
            }

        val url = urlBuilder.build()
        val raw = executeOrThrow(url)
        // Games without a positive id are already dropped during parsing, so the cap counts only
        // valid games; for example, 20 parsed games give the first 14 in parse order.
        return parseSearchResults(raw).take(14)
    }

    /**
     * Loads one game by id. An id of zero or below returns null without a request, and a response
     * whose 'jeu' object is missing, or has no positive id, also gives null.
     */
    override suspend fun fetchGameDetails(
        credentials: ScreenScraperCredentials,
        gameId: Long,
        systemId: Int?
    ): ScreenScraperGameDetails? {
        if (gameId <= 0) return null

        val urlBuilder = "https://api.screenscraper.fr/api2/jeuInfos.php"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("softname", "calnoVik")
            .addQueryParameter("output", "json")
            .addQueryParameter("gameid", gameId.toString())
            .apply {
                addDeveloperCredentials(this)
                addUserCredentials(this, credentials)
                // The same positive-only rule as in searchGames decides whether the system filter
                // is sent.
                systemId?.takeIf { it > 0 }?.let { addQueryParameter("systemeid", it.toString()) }
            }

        val url = urlBuilder.build()
        val raw = executeOrThrow(url)
        return parseGameDetailsResult(raw)
    }

    /**
     * Resolves the game's media into named assets, writes them into every usable target directory
     * and returns only the files actually written. When at least one asset is wanted, onProgress
     * fires once per asset, whether that asset was skipped, failed to download or was saved, so
     * the last call has completed equal to total.
     */
    override suspend fun downloadAssets(
        credentials: ScreenScraperCredentials,
        details: ScreenScraperGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode,
        preferredRegion: String?,
        onProgress: (completed: Int, total: Int) -> Unit
    ): List<File> {
        // Existing directories are kept as they are; a missing directory is kept only if mkdirs
        // succeeds. A path that cannot be created is therefore skipped rather than failing the
        // whole download.
        val targets = targetDirectories.mapNotNull { directory ->
            if (directory.exists()) {
                directory
            } else {
                directory.takeIf { it.mkdirs() }
            }
        }
        // With no usable destination, nothing is cleared or downloaded and onProgress is never
        // called.
        if (targets.isEmpty()) {
            return emptyList()
        }

        // This runs before any download. In an overwrite mode the matching old files are removed
        // first, so a download that later fails leaves that slot without a file.
        clearExistingAssets(targets, mediaDownloadMode)

        val media = details.media
        // A preferred region of "eu" gives [eu, wor, us]. "any" gives an empty list, so the pick
        // helpers go straight to the first region present in each map.
        val regionOrder = buildRegionPreferenceOrder(preferredRegion)

        // Map/choose canonical assets according to ScreenScraper media semantics:
        // - box-2d / box-2d-full → game box art (front)
        // - wheel / wheel-hd → logo/wheel for title
        // - ss / screenshot → in-game screenshots
        // - fanart / background → backdrops
        val boxArt = pickByRegion(
            primary = media.box2dByRegion,
            regionOrder = regionOrder,
            fallbacks = listOf(
                media.boxTextureByRegion,
                media.box3dByRegion,
                media.support2dByRegion
            )
        ) ?: media.fallbackScreenshotUrl

        // boxArt above tries the 2D box map, then texture, 3D box and 2D support, each over the
        // full region order, and finally the fallback screenshot. The wheel uses its own order
        // (preferred, wor, us, then any region) and falls back to boxArt, so title and icon can
        // end up as the same image.
        val titleUrl = pickPrimaryWheelByRegion(
            wheelByRegion = media.wheelByRegion,
            preferredRegion = preferredRegion
        ) ?: boxArt
        // Takes the whole list of the first region that has screenshots; lists from different
        // regions are not merged. With no screenshots at all, the single fallback screenshot is
        // used if present.
        val screenshotsAll = pickUrlsByRegion(media.screenshotsByRegion, regionOrder).ifEmpty {
            media.fallbackScreenshotUrl?.let { listOf(it) } ?: emptyList()
        }

        // Fanart and background images follow the same rule, with the single fallback fanart URL
        // as the last resort.
        val fanartsAll = pickUrlsByRegion(media.fanartsByRegion, regionOrder).ifEmpty {
            media.fallbackFanartUrl?.let { listOf(it) } ?: emptyList()
        }

        // Hero backdrops prefer true fanart/background images, then screenshots,
        // then the front box art as a last resort.
        val heroesAll = fanartsAll
            .ifEmpty { screenshotsAll }
            .ifEmpty { boxArt?.let { listOf(it) } ?: emptyList() }

        // Gameplay slideshow prefers in-game screenshots, then fanart, then box art.
        val buildGameplaySlides = screenshotsAll
            .ifEmpty { heroesAll }
            .ifEmpty { boxArt?.let { listOf(it) } ?: emptyList() }

        // OnlyMissing switches on every category here, and hasExistingAsset then decides per
        // directory which files are actually written. Each Overwrite mode switches on only its own
        // category, and OverwriteAll switches on all four. Any other mode switches on none, so
        // desiredAssets stays empty.
        val overwriteIcon = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteIcon ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val overwriteTitle = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteTitle ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val overwriteHeroes = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteBackgrounds ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll
        val overwriteGameplays = mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteGameplays ||
            mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll

        // Builds name-to-URL pairs in a fixed order, with heroes and slides numbered from 1 and
        // capped at five each. For example, three fanarts and no screenshots give hero_1..hero_3
        // and slide_1..slide_3 pointing to the same three URLs. distinctBy keeps the first pair
        // for each name.
        val desiredAssets = buildList {
            if (overwriteIcon && boxArt != null) {
                add("icon" to boxArt)
            }
            if (overwriteTitle && titleUrl != null) {
                add("title" to titleUrl)
            }
            if (overwriteHeroes) {
                heroesAll.take(5).forEachIndexed { index, url -> add("hero_${index + 1}" to url) }
            }
            if (overwriteGameplays) {
                buildGameplaySlides.take(5).forEachIndexed { index, url -> add("slide_${index + 1}" to url) }
            }
        }.distinctBy { it.first }

        // If nothing was selected, for example because the mode enables no category or the game
        // has no media, the method ends here without any progress callback.
        if (desiredAssets.isEmpty()) {
            return emptyList()
        }

        var downloadedCount = 0
        val saved = mutableListOf<File>()
        // Assets are handled one after another: find the directories that still need this asset,
        // download it once, then write the same bytes to each of them.
        desiredAssets.forEach { (assetName, assetUrl) ->
            val filesToWrite = when (mediaDownloadMode) {
                ScraperMediaDownloadMode.OnlyMissing -> {
                    // In OnlyMissing a directory is skipped when it already holds this asset under
                    // any of the five known extensions. Other modes write to every directory,
                    // because clearExistingAssets removed the matching files beforehand.
                    targets.filter { !hasExistingAsset(it, assetName) }
                }

                else -> targets
            }

            // Every directory already has this asset, so it counts as done without a network call.
            if (filesToWrite.isEmpty()) {
                downloadedCount += 1
                onProgress(downloadedCount, desiredAssets.size)
                return@forEach
            }

            // A timeout, network error or bad status gives null, and the asset counts as done with
            // no file written.
            val downloaded = downloadBytes(url = assetUrl)
            if (downloaded == null) {
                downloadedCount += 1
                onProgress(downloadedCount, desiredAssets.size)
                return@forEach
            }

            // The file name is the asset name plus the extension detected for these bytes, for
            // example hero_2.webp. A failed write is logged inside writeBytes, and only that file
            // is left out of the result.
            filesToWrite.forEach { targetDir ->
                val output = File(targetDir, "$assetName.${downloaded.extension}")
                if (writeBytes(file = output, bytes = downloaded.bytes)) {
                    saved += output
                }
            }

            downloadedCount += 1
            onProgress(downloadedCount, desiredAssets.size)
        }

        // Holds successful writes across all directories; for example, two directories and three
        // downloaded assets give up to six files.
        return saved
    }

    /**
     * Adds the fixed developer id and password parameters that every API request in this class
     * carries.
     */
    private fun addDeveloperCredentials(builder: okhttp3.HttpUrl.Builder) {
        builder
            .addQueryParameter("devid", "YOUR_SCREENSCRAPER_DEV_ID")
            .addQueryParameter("devpassword", "YOUR_SCREENSCRAPER_DEV_PASSWORD")
    }

    /**
     * The user's account is sent only when both name and password are non-blank; otherwise the
     * request carries the developer credentials alone.
     */
    private fun addUserCredentials(
        builder: okhttp3.HttpUrl.Builder,
        credentials: ScreenScraperCredentials
    ) {
        val user = credentials.user?.takeIf { it.isNotBlank() }
        val password = credentials.userPassword?.takeIf { it.isNotBlank() }
        if (user == null || password == null) {
            return
        }
        builder
            .addQueryParameter("ssid", user)
            .addQueryParameter("sspassword", password)
    }

    /**
     * Runs the GET on the IO dispatcher and returns the body text. Every failure (connection,
     * non-2xx status or body read) is turned into ScreenScraperRequestException, keeping the
     * underlying cause where there is one.
     */
    private suspend fun executeOrThrow(
        url: okhttp3.HttpUrl
    ): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).get().build()
        val response = try {
            // execute() blocks the calling thread, which is why the whole function runs inside
            // withContext(Dispatchers.IO).
            client.newCall(request).execute()
        } catch (error: Throwable) {
            throw ScreenScraperRequestException(
                "Unable to reach the ScreenScraper API.",
                error
            )
        }

        // use closes the response on every path, including the throws below, so the connection is
        // always released.
        response.use { safeResponse ->
            if (!safeResponse.isSuccessful) {
                throw ScreenScraperRequestException(
                    "ScreenScraper request failed (HTTP ${safeResponse.code})."
                )
            }
            return@withContext try {
                // string() reads the whole body into memory and can fail partway through; that
                // failure is rethrown as a request exception with its cause.
                safeResponse.body!!.string()
            } catch (error: Throwable) {
                throw ScreenScraperRequestException(
                    "Unable to read the ScreenScraper response body.",
                    error
                )
            }
        }
    }

    /**
     * Looks for the game list under 'jeux' at the top level, then inside 'response', then inside
     * 'data'. Invalid JSON, or a non-blank error field at the top level, throws instead of
     * returning an empty list.
     */
    private fun parseSearchResults(raw: String): List<ScreenScraperGameDetails> {
        val root = try {
            JSONObject(raw)
        } catch (error: Throwable) {
            throw ScreenScraperRequestException("ScreenScraper returned invalid JSON.", error)
        }
        extractApiErrorMessage(root)?.let { message ->
            throw ScreenScraperRequestException("ScreenScraper error: $message")
        }
        val gamesValue = root.opt("jeux")
            ?: root.optJSONObject("response")?.opt("jeux")
            ?: root.optJSONObject("data")?.opt("jeux")
        // The list may be an array or an object whose values are game objects; games without a
        // positive id are dropped.
        return extractObjects(gamesValue).mapNotNull { parseGameDetailsObject(it) }
    }

    /**
     * Uses the same lookup order as parseSearchResults but for a single 'jeu' object; when that
     * object is missing, the result is null rather than an exception.
     */
    private fun parseGameDetailsResult(raw: String): ScreenScraperGameDetails? {
        val root = try {
            JSONObject(raw)
        } catch (error: Throwable) {
            throw ScreenScraperRequestException("ScreenScraper returned invalid JSON.", error)
        }
        extractApiErrorMessage(root)?.let { message ->
            throw ScreenScraperRequestException("ScreenScraper error: $message")
        }
        val gameObj = root.optJSONObject("jeu")
            ?: root.optJSONObject("response")?.optJSONObject("jeu")
            ?: root.optJSONObject("data")?.optJSONObject("jeu")
        return parseGameDetailsObject(gameObj)
    }

    /**
     * Checks three spellings of the error key in order and returns the first non-blank value; null
     * means the response reports no error.
     */
    private fun extractApiErrorMessage(root: JSONObject): String? {
        return root.optString("Erreur").takeIf { it.isNotBlank() }
            ?: root.optString("erreur").takeIf { it.isNotBlank() }
            ?: root.optString("error").takeIf { it.isNotBlank() }
    }

    /**
     * Collects objects from an array, skipping items that are not objects, or from the values of
     * an object, skipping values that are not objects. Any other type, including null, gives an
     * empty list.
     */
    private fun extractObjects(value: Any?): List<JSONObject> {
        return when (value) {
            is JSONArray -> buildList {
                for (i in 0 until value.length()) {
                    value.optJSONObject(i)?.let(::add)
                }
            }
            is JSONObject -> value.keys().asSequence().mapNotNull(value::optJSONObject).toList()
            else -> emptyList()
        }
    }

    /**
     * Maps one game object to ScreenScraperGameDetails and rejects the whole game unless its id is
     * positive. Every other field is optional: it becomes null, an empty collection, or, for the
     * title, "Game <id>".
     */
    private fun parseGameDetailsObject(obj: JSONObject?): ScreenScraperGameDetails? {
        if (obj == null) return null
        val id = obj.optLong("id", -1L)
        if (id <= 0) return null
        val systemObj = obj.optJSONObject("systeme")
        // The system id may arrive as a number or as a numeric string and must be positive in
        // either case; "12" gives 12, while "0" or "abc" leave it null.
        val systemId = systemObj?.optInt("id", -1)?.takeIf { it > 0 }
            ?: systemObj?.optString("id")?.toIntOrNull()?.takeIf { it > 0 }
        val systemName = systemObj?.let { extractNameText(it) }

        val titlesByRegion = parseNames(obj.opt("noms"))
        // Title priority is wor, us, eu, jp, then the first other regional name, then the plain
        // 'nom' field.
        val name = pickDefaultTitle(titlesByRegion, obj.opt("nom")) ?: "Game $id"
        // Holds every distinct non-blank regional name, including the one chosen as the title.
        val allTitles = titlesByRegion.values.filter { it.isNotBlank() }.distinct()
        // Publisher and developer may be plain strings or objects; extractNameText handles both.
        val publisher = extractNameText(obj.opt("editeur"))
        val developer = extractNameText(obj.opt("developpeur"))
        // Each of these helpers returns null or an empty value when its section is missing, so a
        // sparse game still parses.
        val date = pickReleaseDate(obj.optJSONObject("dates"))
        val genres = parseGenres(obj.optJSONObject("genres"))
        val synopsis = parseSynopsis(obj.optJSONObject("synopsis"))
        val media = parseMedia(obj.opt("medias"))

        return ScreenScraperGameDetails(
            id = id,
            systemId = systemId,
            systemName = systemName,
            title = name,
            titlesByRegion = titlesByRegion,
            alternativeTitles = allTitles,
            publisher = publisher,
            developer = developer,
            releaseDate = date,
            genres = genres,
            synopsisByLanguage = synopsis,
            media = media
        )
    }

    /**
     * For example, {jp: A, eu: B} returns B, because eu comes before jp. The plain fallback value
     * is read only when no regional name is non-blank.
     */
    private fun pickDefaultTitle(
        titlesByRegion: Map<String, String>,
        fallbackValue: Any?
    ): String? {
        if (titlesByRegion.isNotEmpty()) {
            val preferredOrder = listOf("wor", "us", "eu", "jp")
            for (region in preferredOrder) {
                val title = titlesByRegion[region]
                if (!title.isNullOrBlank()) {
                    return title
                }
            }
            val firstNonBlank = titlesByRegion.values.firstOrNull { it.isNotBlank() }
            if (firstNonBlank != null) {
                return firstNonBlank
            }
        }
        return extractNameText(fallbackValue)
    }

    /**
     * Regional names come either as an object of 'nom_<region>' keys or as an array of objects
     * that each carry a region field; any other shape gives no names.
     */
    private fun parseNames(value: Any?): Map<String, String> {
        return when (value) {
            is JSONObject -> parseNamesObject(value)
            is JSONArray -> parseNamesArray(value)
            else -> emptyMap()
        }
    }

    /**
     * Skips keys without the 'nom_' prefix, and skips 'nom_ss'. If two keys normalize to the same
     * region, such as nom_us and nom_usa, the one iterated later wins.
     */
    private fun parseNamesObject(obj: JSONObject): Map<String, String> {
        val out = linkedMapOf<String, String>()
        obj.keys().forEach { key ->
            if (!key.startsWith("nom_") || key.equals("nom_ss", ignoreCase = true)) {
                return@forEach
            }
            val region = normalizeRegion(key.removePrefix("nom_"))
            val title = extractNameText(obj.opt(key))
            if (!title.isNullOrBlank()) {
                out[region] = title
            }
        }
        // When there is no usable regional key, the object itself is read as a name (text, nom,
        // name or label) and stored under 'wor'.
        if (out.isNotEmpty()) {
            return out
        }
        val fallback = extractNameText(obj)
        return if (fallback.isNullOrBlank()) {
            emptyMap()
        } else {
            mapOf("wor" to fallback)
        }
    }

    /**
     * Each item's region is the first non-blank of region, pays and country, defaulting to 'wor'.
     * putIfAbsent keeps the first title per region, the opposite of the object form.
     */
    private fun parseNamesArray(array: JSONArray): Map<String, String> {
        val out = linkedMapOf<String, String>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val region = normalizeRegion(
                listOf("region", "pays", "country")
                    .map(item::optString)
                    .firstOrNull { it.isNotBlank() }
            )
            val title = extractNameText(item)
            if (!title.isNullOrBlank()) {
                out.putIfAbsent(region, title)
            }
        }
        return out
    }

    /**
     * Names may be plain strings or objects; any other JSON value, including numbers and null,
     * gives null.
     */
    private fun extractNameText(value: Any?): String? {
        return when (value) {
            is String -> extractNameTextFromString(value)
            is JSONObject -> extractNameTextFromObject(value)
            else -> null
        }
    }

    /**
     * Tries text, nom, name and label in that order. Only the nested 'nom' string goes through the
     * string parser, so only that field can unwrap embedded JSON.
     */
    private fun extractNameTextFromObject(obj: JSONObject): String? {
        val text = obj.optString("text")
        if (text.isNotBlank()) return text.trim()
        val nested = obj.optString("nom")
        if (nested.isNotBlank()) return extractNameTextFromString(nested)
        val direct = obj.optString("name")
        if (direct.isNotBlank()) return direct.trim()
        val label = obj.optString("label")
        if (label.isNotBlank()) return label.trim()
        return null
    }

    /**
     * Returns the trimmed string unless it carries JSON with a non-blank 'text' field. Two shapes
     * are unwrapped: an object wrapped in parentheses anywhere in the string, so
     * 'x({"text":"Foo"})' gives Foo, and a string that is itself a JSON object. Parse failures are
     * swallowed, and the trimmed string is returned instead.
     */
    private fun extractNameTextFromString(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isBlank()) return null

        val objectStart = trimmed.indexOf("({")
        val objectEnd = trimmed.lastIndexOf("})")
        // The end marker must lie beyond the opening pair. The +1 offsets drop the '(' and keep
        // the closing '}', so the substring runs from '{' to '}' inclusive.
        if (objectStart >= 0 && objectEnd > objectStart + 2) {
            val embedded = trimmed.substring(objectStart + 1, objectEnd + 1)
            // runCatching is inline, so the return inside it leaves extractNameTextFromString
            // directly; a JSON parse error is caught and falls through to the next check.
            runCatching {
                val obj = JSONObject(embedded)
                val value = obj.optString("text")
                if (value.isNotBlank()) return value.trim()
            }
        }

        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
            runCatching {
                val obj = JSONObject(trimmed)
                val value = obj.optString("text")
                if (value.isNotBlank()) return value.trim()
            }
        }

        // Blank input was already rejected above, so the result here is never empty.
        return trimmed
    }

    /**
     * Accepts an array of typed entries or an object of prefixed keys; any other value yields
     * media with no URLs at all.
     */
    private fun parseMedia(value: Any?): ScreenScraperMedia {
        return when (value) {
            is JSONArray -> parseMediaList(value)
            is JSONObject -> parseMediaObject(value)
            else -> ScreenScraperMedia(
                fallbackScreenshotUrl = null,
                fallbackFanartUrl = null,
                wheelByRegion = emptyMap(),
                box2dByRegion = emptyMap(),
                boxTextureByRegion = emptyMap(),
                box3dByRegion = emptyMap(),
                support2dByRegion = emptyMap(),
                supportTextureByRegion = emptyMap(),
                screenshotsByRegion = emptyMap(),
                fanartsByRegion = emptyMap()
            )
        }
    }

    /**
     * Lower-cases the type and turns whitespace runs and underscores into hyphens, so ' Box
     * 2D_full ' becomes 'box-2d-full' and the type lookups below use one spelling.
     */
    private fun normalizeMediaType(raw: String): String =
        raw.trim()
            .lowercase(Locale.getDefault())
            .replace(Regex("\\s+"), "-")
            .replace("_", "-")

    /**
     * Turns the array into ParsedMediaEntry values, keeps the game's own entries, splits them by
     * type family and ranks each region's URLs with groupEntriesByRegion. The fallback screenshot
     * and fanart are picked in the default order wor, us, then any region.
     */
    private fun parseMediaList(array: JSONArray): ScreenScraperMedia {
        val entries = buildList {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                // Items without a type, or without a URL starting with "http", are skipped
                // entirely.
                val type = normalizeMediaType(item.optString("type")).takeIf { it.isNotBlank() } ?: continue
                val url = item.optString("url").takeIf { it.isNotBlank() } ?: continue
                if (!url.startsWith("http")) continue
                // The literal string "null" counts as no parent.
                val parent = item.optString("parent")
                    .trim()
                    .lowercase(Locale.getDefault())
                    .takeIf { it.isNotBlank() && it != "null" }
                val region = normalizeRegion(item.optString("region"))
                val format = item.optString("format").trim().lowercase(Locale.getDefault()).takeIf { it.isNotBlank() }
                // Size may be a numeric string or a positive number. Width and height come from
                // explicit fields first, then from a 'WxH' resolution string.
                val size = item.optString("size").trim().toLongOrNull()
                    ?: item.optLong("size", -1L).takeIf { it > 0L }
                val resolution = parseResolution(item.optString("resolution"))
                val width = item.optInt("width", -1).takeIf { it > 0 }
                    ?: resolution?.first
                val height = item.optInt("height", -1).takeIf { it > 0 }
                    ?: resolution?.second

                add(
                    ParsedMediaEntry(
                        type = type,
                        url = url,
                        parent = parent,
                        region = region,
                        format = format,
                        sizeBytes = size,
                        width = width,
                        height = height
                    )
                )
            }
        }

        // Prefer entries that belong directly to the game (parent == "jeu") when
        // parent information is available; otherwise keep everything.
        val preferredEntries = if (entries.any { it.parent != null }) {
            // Once any entry carries a parent, entries with no parent or a different parent are
            // left out as well.
            entries.filter { it.parent == "jeu" }
        } else {
            entries
        }

        // Within each family the lower number wins; for example, 'wheelhd' is ranked together with
        // 'wheel-hd'.
        val wheelTypePriority = mapOf(
            "wheel" to 0,
            "wheel-hd" to 1,
            "wheelhd" to 1
        )
        val box2dTypePriority = mapOf(
            "box-2d" to 0,
            "box-2d-full" to 1
        )
        val boxTextureTypePriority = mapOf(
            "box-texture" to 0
        )
        val box3dTypePriority = mapOf(
            "box-3d" to 0
        )
        val support2dTypePriority = mapOf(
            "support-2d" to 0,
            "support-2d-full" to 1
        )
        val supportTextureTypePriority = mapOf(
            "support-texture" to 0
        )
        val screenshotTypePriority = mapOf(
            "ss" to 0,
            "screenshot" to 1
        )
        val fanartTypePriority = mapOf(
            "fanart" to 0,
            "background" to 1
        )

        // Each family is filtered to its own types before grouping, so every entry reaching
        // groupEntriesByRegion has a priority in its map.
        val wheelByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type in wheelTypePriority.keys },
            typePriorities = wheelTypePriority
        )
        val box2dByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "box-2d" || it.type == "box-2d-full" },
            typePriorities = box2dTypePriority
        )
        val boxTextureByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "box-texture" },
            typePriorities = boxTextureTypePriority
        )
        val box3dByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "box-3d" },
            typePriorities = box3dTypePriority
        )
        val support2dByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "support-2d" || it.type == "support-2d-full" },
            typePriorities = support2dTypePriority
        )
        val supportTextureByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "support-texture" },
            typePriorities = supportTextureTypePriority
        )
        val screenshotsByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "ss" || it.type == "screenshot" },
            typePriorities = screenshotTypePriority
        )
        val fanartsByRegion = groupEntriesByRegion(
            entries = preferredEntries.filter { it.type == "fanart" || it.type == "background" },
            typePriorities = fanartTypePriority
        )

        // A null preferred region gives [wor, us], so the fallbacks prefer worldwide, then US,
        // then whichever region comes first in the map.
        val fallbackRegionOrder = buildRegionPreferenceOrder(preferredRegion = null)
        val fallbackScreenshot = pickSingleByRegion(screenshotsByRegion, fallbackRegionOrder)
        val fallbackFanart = pickSingleByRegion(fanartsByRegion, fallbackRegionOrder)

        return ScreenScraperMedia(
            fallbackScreenshotUrl = fallbackScreenshot,
            fallbackFanartUrl = fallbackFanart,
            wheelByRegion = wheelByRegion,
            box2dByRegion = box2dByRegion,
            boxTextureByRegion = boxTextureByRegion,
            box3dByRegion = box3dByRegion,
            support2dByRegion = support2dByRegion,
            supportTextureByRegion = supportTextureByRegion,
            screenshotsByRegion = screenshotsByRegion,
            fanartsByRegion = fanartsByRegion
        )
    }

    /**
     * Reads the object layout, in which each media family is a nested object whose keys are a
     * prefix plus a region, optionally with a trailing number, and whose values are URLs. Box and
     * support families sit one level deeper, and a missing level gives an empty map.
     */
    private fun parseMediaObject(obj: JSONObject?): ScreenScraperMedia {
        // The two single fallback URLs come straight from flat keys and are not checked for an
        // http prefix.
        val fallbackScreenshot = obj?.optString("media_screenshot")?.takeIf { it.isNotBlank() }
        val fallbackFanart = obj?.optString("media_fanart")?.takeIf { it.isNotBlank() }

        val wheelByRegion = obj?.optJSONObject("media_wheels")
            ?.let { parseRegionalMediaList(it, prefix = "media_wheel_") }
            ?: emptyMap()

        val boxartsObj = obj?.optJSONObject("media_boitiers")
        val box2dByRegion = boxartsObj
            ?.optJSONObject("media_boitiers_2d")
            ?.let { parseRegionalMediaList(it, prefix = "media_boitier_2d_") }
            ?: emptyMap()

        val boxTextureByRegion = boxartsObj
            ?.optJSONObject("media_boitiers_texture")
            ?.let { parseRegionalMediaList(it, prefix = "media_boitier_texture_") }
            ?: emptyMap()

        val box3dByRegion = boxartsObj
            ?.optJSONObject("media_boitiers_3d")
            ?.let { parseRegionalMediaList(it, prefix = "media_boitier_3d_") }
            ?: emptyMap()

        val supportObj = obj?.optJSONObject("media_supports")
        val support2dByRegion = supportObj
            ?.optJSONObject("media_supports_2d")
            ?.let { parseRegionalMediaList(it, prefix = "media_support_2d_") }
            ?: emptyMap()

        val supportTextureByRegion = supportObj
            ?.optJSONObject("media_supports_texture")
            ?.let { parseRegionalMediaList(it, prefix = "media_support_texture_") }
            ?: emptyMap()

        val screenshotsByRegion = obj?.optJSONObject("media_screenshots")
            ?.let { parseRegionalMediaList(it, prefix = "media_screenshot_") }
            ?: emptyMap()

        val fanartsByRegion = obj?.optJSONObject("media_fanarts")
            ?.let { parseRegionalMediaList(it, prefix = "media_fanart_") }
            ?: emptyMap()

        return ScreenScraperMedia(
            fallbackScreenshotUrl = fallbackScreenshot,
            fallbackFanartUrl = fallbackFanart,
            wheelByRegion = wheelByRegion,
            box2dByRegion = box2dByRegion,
            boxTextureByRegion = boxTextureByRegion,
            box3dByRegion = box3dByRegion,
            support2dByRegion = support2dByRegion,
            supportTextureByRegion = supportTextureByRegion,
            screenshotsByRegion = screenshotsByRegion,
            fanartsByRegion = fanartsByRegion
        )
    }

    /**
     * Buckets entries by region and sorts each bucket by type priority, then larger area or size,
     * then format rank, keeping the URLs distinct in that order. For example, a 400x200 'wheel'
     * sorts before a 1000x500 'wheel-hd', because type priority is compared before size.
     */
    private fun groupEntriesByRegion(
        entries: List<ParsedMediaEntry>,
        typePriorities: Map<String, Int>
    ): Map<String, List<String>> {
        if (entries.isEmpty()) return emptyMap()

        // Order by type priority, then largest image, then preferred format.
        val comparator = compareBy<ParsedMediaEntry> { typePriorities[it.type] ?: Int.MAX_VALUE }
            .thenByDescending { it.areaOrSize() }
            .thenBy { formatPreferenceRankFromExtension(it.format) }

        // The map keeps regions in first-seen order, and that order later decides the any-region
        // fallback in the pick helpers.
        val grouped = mutableMapOf<String, MutableList<ParsedMediaEntry>>()
        entries.forEach { entry ->
            grouped.getOrPut(entry.region) { mutableListOf() }.add(entry)
        }

        val out = mutableMapOf<String, List<String>>()
        grouped.forEach { (region, values) ->
            val sortedUrls = values.sortedWith(comparator)
                .map { it.url }
                .distinct()
            out[region] = sortedUrls
        }
        return out
    }

    /**
     * Gives width times height when both are known, otherwise the byte size, otherwise 0. For
     * example, 640x480 gives 307200, while a missing height with a size of 50000 gives 50000. The
     * product is computed in Long, so large dimensions cannot overflow Int.
     */
    internal fun ParsedMediaEntry.areaOrSize(): Long {
        val area = (width ?: 0).toLong() * (height ?: 0)
        if (area > 0L) return area
        return sizeBytes ?: 0L
    }

    /**
     * Lower is better: webp 0, png 1, jpg 2, jpeg 3, gif 4, and 99 for anything else or null.
     */
    internal fun formatPreferenceRankFromExtension(extension: String?): Int {
        return when (extension?.trim()?.lowercase(Locale.getDefault())) {
            "webp" -> 0
            "png" -> 1
            "jpg" -> 2
            "jpeg" -> 3
            "gif" -> 4
            else -> 99
        }
    }

    /**
     * Parses 'WxH' without regard to case, so '1920X1080' gives (1920, 1080); anything other than
     * exactly two positive integers gives null.
     */
    private fun parseResolution(value: String?): Pair<Int, Int>? {
        val raw = value?.trim()?.lowercase(Locale.getDefault()).orEmpty()
        if (raw.isBlank()) return null
        val parts = raw.split("x")
        if (parts.size != 2) return null
        val width = parts[0].trim().toIntOrNull() ?: return null
        val height = parts[1].trim().toIntOrNull() ?: return null
        if (width <= 0 || height <= 0) return null
        return width to height
    }

    /**
     * Maps blank input, null or the text "null" to 'wor' and folds common aliases into short
     * codes. Unknown codes pass through lower-cased, so 'FR' becomes 'fr'.
     */
    private fun normalizeRegion(raw: String?): String {
        val value = raw?.trim()?.lowercase(Locale.getDefault()).orEmpty()
        if (value.isBlank() || value == "null") return "wor"
        return when (value) {
            "wor", "world" -> "wor"
            "us", "usa", "na" -> "us"
            "eu", "europe" -> "eu"
            "jp", "japan" -> "jp"
            else -> value
        }
    }

    /**
     * Groups URL values by the region in each key's suffix, skipping checksum keys and values that
     * do not start with "http". Trailing digits are stripped before normalizing, so
     * 'media_fanart_eu2' with prefix 'media_fanart_' goes under 'eu'. Each region's URLs are
     * de-duplicated and ordered by file-extension rank.
     */
    private fun parseRegionalMediaList(obj: JSONObject?, prefix: String): Map<String, List<String>> {
        if (obj == null) return emptyMap()
        val out = linkedMapOf<String, MutableList<String>>()
        obj.keys().forEach { key ->
            if (!key.startsWith(prefix)) return@forEach
            if (key.endsWith("_crc") || key.endsWith("_md5") || key.endsWith("_sha1")) return@forEach
            val value = obj.optString(key).takeIf { it.isNotBlank() } ?: return@forEach
            if (!value.startsWith("http")) return@forEach

            val suffix = key.removePrefix(prefix)
            // A suffix made only of digits, such as '1', becomes empty and lands under 'wor'.
            val region = normalizeRegion(suffix.lowercase(Locale.getDefault()).replace(Regex("\\d+$"), ""))
            if (region.isBlank()) return@forEach
            out.getOrPut(region) { mutableListOf() }.add(value)
        }

        val sorted = linkedMapOf<String, List<String>>()
        // sortedBy is stable, so URLs of equal rank keep the order of their keys.
        out.forEach { (region, urls) ->
            sorted[region] = urls
                .distinct()
                .sortedBy { formatPreferenceRank(it) }
        }
        return sorted
    }

    /**
     * Tries the primary map over the full region order, then each fallback map in turn. A later
     * map is consulted only when all earlier maps were empty, so a Japanese 2D box beats a
     * worldwide 3D box.
     */
    private fun pickByRegion(
        primary: Map<String, List<String>>,
        regionOrder: List<String>,
        fallbacks: List<Map<String, List<String>>>
    ): String? {
        pickSingleByRegion(primary, regionOrder)?.let { return it }
        fallbacks.forEach { fallbackMap ->
            pickSingleByRegion(fallbackMap, regionOrder)?.let { return it }
        }
        return null
    }

    /**
     * Walks regionOrder and returns the first URL of the first region that has one; if no region
     * matches, it returns the first URL of the first region in the map. An empty order goes
     * straight to that fallback.
     */
    private fun pickSingleByRegion(
        map: Map<String, List<String>>,
        regionOrder: List<String>
    ): String? {
        if (map.isEmpty()) return null
        for (region in regionOrder) {
            map[region]?.firstOrNull()?.let { return it }
        }
        return map.values.firstOrNull()?.firstOrNull()
    }

    /**
     * Uses the same region walk as pickSingleByRegion but returns the whole list for the region it
     * finds.
     */
    private fun pickUrlsByRegion(
        map: Map<String, List<String>>,
        regionOrder: List<String>
    ): List<String> {
        if (map.isEmpty()) return emptyList()
        for (region in regionOrder) {
            map[region]?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return map.values.firstOrNull() ?: emptyList()
    }

    /**
     * For the title logo we prefer the regional wheel that matches the user's
     * preferred region when available, falling back to worldwide/US and finally
     * any available wheel.
     */
    private fun pickPrimaryWheelByRegion(
        wheelByRegion: Map<String, List<String>>,
        preferredRegion: String?
    ): String? {
        if (wheelByRegion.isEmpty()) return null

        // First aggregate wheels by true region (wor, us, eu, jp, etc.).
        val wheelByRegionSorted = mutableMapOf<String, MutableList<String>>()
        // Normalizing again merges keys that are aliases of the same region; keys that are already
        // normalized map to themselves.
        wheelByRegion.forEach { (region, urls) ->
            val normalizedRegion = normalizeRegion(region)
            wheelByRegionSorted.getOrPut(normalizedRegion) { mutableListOf() }.addAll(urls)
        }
        // Within a region, URLs are reordered by extension rank. The stable sort keeps the earlier
        // size-based order only among URLs of equal rank.
        val sortedWheel = wheelByRegionSorted.mapValues { (_, urls) ->
            urls.distinct().sortedBy { formatPreferenceRank(it) }
        }

        // Blank input or 'any' adds no extra region; 'Japan' normalizes to 'jp' and is tried
        // before wor and us.
        val pref = preferredRegion
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let(::normalizeRegion)
            ?.takeIf { it != "any" }

        // distinct removes the repeat when the preferred region is wor or us.
        val fallbackOrder = mutableListOf<String>().apply {
            pref?.let(::add)
            add("wor")
            add("us")
        }.distinct()

        fallbackOrder.forEach { region ->
            val urls = sortedWheel[region]
            if (!urls.isNullOrEmpty()) {
                return urls.first()
            }
        }

        // Last resort: any wheel from any region.
        return sortedWheel.values.firstOrNull()?.firstOrNull()
    }

    /**
     * Folds aliases like normalizeRegion, except that blank input means no preference rather than
     * 'wor'. For example, null gives [wor, us], 'usa' gives [us, wor], and 'any' gives [].
     */
    private fun buildRegionPreferenceOrder(preferredRegion: String?): List<String> {
        val preferred = preferredRegion
            ?.trim()
            ?.lowercase(Locale.getDefault())
            ?.takeIf { it.isNotBlank() }
            ?.let { value ->
                when (value) {
                    "wor", "world" -> "wor"
                    "us", "usa", "na" -> "us"
                    "eu", "europe" -> "eu"
                    "jp", "japan" -> "jp"
                    else -> value
                }
            }

        if (preferred == "any") {
            // No region preference when the user selected "any".
            return emptyList()
        }

        return mutableListOf<String>().apply {
            preferred?.let(::add)
            add("wor")
            add("us")
        }.distinct()
    }

    /**
     * Prefers dates in the order wor, us, eu, jp, fr, then the first non-blank value under any
     * other key; the value is returned as given, not parsed.
     */
    private fun pickReleaseDate(obj: JSONObject?): String? {
        if (obj == null) return null
        val preferredKeys = listOf("date_wor", "date_us", "date_eu", "date_jp", "date_fr")
        for (key in preferredKeys) {
            val value = obj.optString(key)
            if (value.isNotBlank()) return value
        }
        obj.keys().forEach { key ->
            val value = obj.optString(key).takeIf { it.isNotBlank() }
            if (value != null) return value
        }
        return null
    }

    /**
     * Returns the genres of the first language that has any, in the order en, fr, es, de, it, pt,
     * then of any other 'genres_' key; languages are never mixed.
     */
    private fun parseGenres(obj: JSONObject?): List<String> {
        if (obj == null) return emptyList()
        val preferredKeys = listOf("genres_en", "genres_fr", "genres_es", "genres_de", "genres_it", "genres_pt")
        for (key in preferredKeys) {
            val values = parseStringArray(obj.optJSONArray(key))
            if (values.isNotEmpty()) {
                return values
            }
        }
        obj.keys().forEach { key ->
            if (!key.startsWith("genres_")) return@forEach
            val values = parseStringArray(obj.optJSONArray(key))
            if (values.isNotEmpty()) {
                return values
            }
        }
        return emptyList()
    }

    /**
     * Keys of the form 'synopsis_<lang>' become lower-cased language codes; blank texts are
     * dropped and key order is kept.
     */
    private fun parseSynopsis(obj: JSONObject?): Map<String, String> {
        if (obj == null) return emptyMap()
        val out = linkedMapOf<String, String>()
        obj.keys().forEach { key ->
            if (!key.startsWith("synopsis_")) return@forEach
            val lang = key.removePrefix("synopsis_").lowercase(Locale.getDefault())
            val value = obj.optString(key).takeIf { it.isNotBlank() }
            if (value != null) {
                out[lang] = value
            }
        }
        return out
    }

    /**
     * Skips blank items and duplicates while keeping first-seen order.
     */
    private fun parseStringArray(array: JSONArray?): List<String> {
        if (array == null || array.length() == 0) return emptyList()
        return buildList {
            for (i in 0 until array.length()) {
                val value = array.optString(i)
                if (value.isNotBlank()) add(value)
            }
        }.distinct()
    }

    /**
     * Ranks a URL by the extension of its last path segment on the same scale as
     * formatPreferenceRankFromExtension; a URL without a recognized extension ranks 99.
     */
    private fun formatPreferenceRank(url: String): Int {
        return when (guessExtensionFromUrl(url)) {
            "webp" -> 0
            "png" -> 1
            "jpg" -> 2
            "jpeg" -> 3
            "gif" -> 4
            else -> 99
        }
    }

    /**
     * Fetches one image within the asset timeout and returns null instead of throwing on timeout,
     * connection error, non-2xx status or a failed body read, so one bad image does not stop
     * downloadAssets.
     */
    private suspend fun downloadBytes(url: String): DownloadedAsset? = withTimeoutOrNull(assetDownloadTimeoutMs) {
        withContext(Dispatchers.IO) {
            val response = try {
                client.newCall(Request.Builder().url(url).get().build()).execute()
            } catch (_: Throwable) {
                return@withContext null
            }

            response.use { safeResponse ->
                if (!safeResponse.isSuccessful) {
                    return@withContext null
                }
                val bytes = try {
                    safeResponse.body!!.bytes()
                } catch (_: Throwable) {
                    return@withContext null
                }
                // The Content-Type header wins over the URL's extension, and png is assumed when
                // neither is recognized; for example, 'image/jpeg; charset=x' on a .png URL is
                // saved as jpg.
                val extension = extensionFromContentType(safeResponse.header("Content-Type"))
                    ?: guessExtensionFromUrl(url)
                    ?: "png"
                return@withContext DownloadedAsset(
                    bytes = bytes,
                    extension = extension
                )
            }
        }
    }

    /**
     * Creates missing parent directories, overwrites the file and sets its modification time to
     * now; any failure is logged and reported as false.
     */
    private fun writeBytes(file: File, bytes: ByteArray): Boolean {
        return try {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            file.setLastModified(System.currentTimeMillis())
            true
        } catch (error: Throwable) {
            Log.w("ScreenScraperRepo", "Unable to write ${file.absolutePath}", error)
            false
        }
    }

    /**
     * Deletes, in each target directory, files named icon.<ext>, title.<ext>, hero_<n>.<ext> or
     * slide_<n>.<ext> for the categories the mode overwrites. For example, OverwriteBackgrounds
     * removes hero_1.jpg and hero_7.png but keeps icon.png and slide_1.webp.
     */
    private fun clearExistingAssets(targets: List<File>, mode: ScraperMediaDownloadMode) {
        if (mode == ScraperMediaDownloadMode.OnlyMissing) return
        val patterns = mutableListOf<Regex>()
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteIcon) {
            patterns.add(Regex("^icon\\.[a-zA-Z0-9]+$"))
        }
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteTitle) {
            patterns.add(Regex("^title\\.[a-zA-Z0-9]+$"))
        }
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteBackgrounds) {
            patterns.add(Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"))
        }
        if (mode == ScraperMediaDownloadMode.OverwriteAll || mode == ScraperMediaDownloadMode.OverwriteGameplays) {
            patterns.add(Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"))
        }
        if (patterns.isEmpty()) return
        // listFiles returns null for something that is not a readable directory, and such an entry
        // is simply skipped.
        targets.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                if (patterns.any { it.matches(file.name) }) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Checks only the five extensions this repository can write, so a file such as icon.bmp does
     * not count as present.
     */
    private fun hasExistingAsset(directory: File, baseName: String): Boolean {
        val candidateExtensions = listOf("webp", "png", "jpg", "jpeg", "gif")
        return candidateExtensions.any { extension ->
            File(directory, "$baseName.$extension").exists()
        }
    }

    /**
     * Ignores parameters after ';' and letter case, and maps image/jpeg to jpg; any other type, or
     * a missing header, gives null.
     */
    internal fun extensionFromContentType(contentType: String?): String? {
        if (contentType == null) return null
        val mime = contentType.substringBefore(';').trim().lowercase(Locale.getDefault())
        return when (mime) {
            "image/png" -> "png"
            "image/jpeg" -> "jpg"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> null
        }
    }

    /**
     * Takes the text after the last dot of the last path segment, ignoring the query string, so
     * '.../img/cover.PNG?x=1' gives 'png'. A segment without a dot, or with another extension,
     * gives null.
     */
    internal fun guessExtensionFromUrl(url: String): String? {
        val extension = url
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
            .lowercase(Locale.getDefault())
        return when (extension) {
            "png", "jpg", "jpeg", "webp", "gif" -> extension
            else -> null
        }
    }
}
