/*
 * Resolves RetroAchievements badge, artwork and user avatar images to PNG files under
 * per-storage-root asset directories, then wraps them in Coil image requests for Compose. Two
 * LauncherAssetCache instances turn "<gameId>|<name>" keys into file lookups across the roots from
 * retroAchievementRootDirectories. The composables memoize keys, assets and requests with
 * remember, so lookups rerun only when their inputs change. Badges can fall back to a remote URL,
 * while artwork yields null when no file exists.
 */
package com.calnovik.retroachievements

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.launcher.ui.common.LauncherAssetCache
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.preferredMediaStorageDirectories
import java.io.File
import java.util.Locale

@Composable
fun rememberRetroAchievementBadgePainter(
    gameId: Long,
    achievement: RetroAchievement,
): Painter {
    // In previews this returns a bundled drawable without touching storage or Coil.
    if (LocalInspectionMode.current) return painterResource(R.drawable.rom)
    val context = LocalContext.current.applicationContext
    // Keyed on the path, so the existence check reruns only when the path changes; a path to a
    // missing file gives null.
    val localBadge = remember(achievement.localBadgePath) {
        achievement.localBadgePath
            ?.let(::File)
            ?.takeIf(File::exists)
    }
    val requestKey = remember(gameId, achievement.badgeName) {
        "$gameId|${achievement.badgeName}"
    }
    // A local badge that exists bypasses the cache; otherwise badgeCache searches every root for
    // "<gameId>/Badge/<badgeName>.png".
    val asset = remember(requestKey, localBadge, context) {
        localBadge?.let { RetroAchievementBadgeAsset(it) } ?: badgeCache.get(context, requestKey)
    }
    // When neither a found file nor the local path exists, Coil loads badgeImageUrl instead.
    val model = asset.file
        ?: localBadge
        ?: achievement.badgeImageUrl
    // The key depends only on game and badge name, so one badge shares Coil cache entries whether
    // it comes from disk or the URL. For example, game 42 with badge "123" gives
    // "retro-badge-42-123".
    val cacheKey = remember(gameId, achievement.badgeName) {
        "retro-badge-${gameId}-${achievement.badgeName}"
    }
    val request = remember(model) {
        ImageRequest.Builder(context)
            .data(model)
            .diskCacheKey(cacheKey)
            .memoryCacheKey(cacheKey)
            .build()
    }
    return rememberAsyncImagePainter(request)
}

@Composable
fun rememberRetroAchievementArtworkPainter(
    gameId: Long?,
    assetName: String,
): Painter? {
    if (LocalInspectionMode.current) return painterResource(R.drawable.rom)
    // A null game id yields no painter.
    val safeGameId = gameId ?: return null
    val context = LocalContext.current.applicationContext
    val requestKey = remember(safeGameId, assetName) {
        "$safeGameId|$assetName"
    }
    val asset = remember(requestKey, context) { artworkCache.get(context, requestKey) }
    // Artwork has no remote fallback, so a missing file returns null.
    val model = asset.file ?: return null
    // The key is built from the path hash exactly as in preloadRetroAchievementArtwork, so a
    // preloaded image is found under the same key.
    val cacheKey = "retro-artwork-${model.absolutePath.hashCode()}"
    val request = remember(model) {
        ImageRequest.Builder(context)
            .data(model)
            .diskCacheKey(cacheKey)
            .memoryCacheKey(cacheKey)
            .build()
    }
    return rememberAsyncImagePainter(request)
}

fun preloadRetroAchievementArtwork(
    context: Context,
    gameId: Long,
    assetName: String,
) {
    val appContext = context.applicationContext
    val requestKey = "$gameId|$assetName"
    // This uses the same request key and cache as the composables, and it enqueues nothing when no
    // file is found.
    val model = artworkCache.get(appContext, requestKey).file ?: return
    val cacheKey = "retro-artwork-${model.absolutePath.hashCode()}"
    val request = ImageRequest.Builder(appContext)
        .data(model)
        .diskCacheKey(cacheKey)
        .memoryCacheKey(cacheKey)
        .build()
    // The request is enqueued without waiting, which warms Coil's caches for the painter that
    // later asks for the same key.
    Coil.imageLoader(appContext).enqueue(request)
}

fun preloadRetroAchievementBoxArt(
    context: Context,
    gameId: Long,
) {
    preloadRetroAchievementArtwork(
        context = context,
        gameId = gameId,
        assetName = "ImageBoxArt",
    )
}

@Composable
fun rememberRetroAchievementArtworkFile(
    gameId: Long?,
    assetName: String,
): File? {
    val safeGameId = gameId ?: return null
    val context = LocalContext.current.applicationContext
    val requestKey = remember(safeGameId, assetName) {
        "$safeGameId|$assetName"
    }
    // The raw file is returned; the result is null for a null game id or when no root holds the
    // file.
    return remember(requestKey, context) { artworkCache.get(context, requestKey).file }
}

@Composable
fun rememberRetroAchievementBoxArtPainter(gameId: Long?): Painter? =
    rememberRetroAchievementArtworkPainter(
        gameId = gameId,
        assetName = "ImageBoxArt",
    )

@Composable
fun rememberRetroAchievementTitlePainter(gameId: Long?): Painter? =
    rememberRetroAchievementArtworkPainter(
        gameId = gameId,
        assetName = "ImageTitle",
    )

/**
 * One "<gameId>/Badge" directory is returned per root. A failure from mkdirs is swallowed, so the
 * directory is returned even if it could not be created.
 */
fun retroAchievementBadgeDirectories(
    context: Context,
    gameId: Long,
): List<File> =
    retroAchievementRootDirectories(context)
        .map { root ->
            File(root, "$gameId/Badge").also { directory -> runCatching { directory.mkdirs() } }
        }

/**
 * Preferred directories come first. distinct and LinkedHashSet drop duplicates while keeping that
 * order, so callers taking the first entry get a preferred root.
 */
fun retroAchievementRootDirectories(context: Context): List<File> =
    (context.preferredMediaStorageDirectories() + context.mediaStorageDirectories())
        .distinct()
        .mapTo(LinkedHashSet()) { base ->
            File(base, RETRO_ASSET_SUBDIRECTORY).also { directory -> runCatching { directory.mkdirs() } }
        }
        .toList()

fun retroAchievementUserAvatarFile(
    context: Context,
    username: String?,
): File? {
    // " Alice " normalises to "alice"; null or blank input returns null.
    val safeUsername = username
        ?.trim()
        ?.lowercase(Locale.ROOT)
        .orEmpty()
    if (safeUsername.isBlank()) return null
    // Roots are searched in order, and the first existing avatar.png wins.
    return retroAchievementRootDirectories(context)
        .firstNotNullOfOrNull { root ->
            File(root, "users/$safeUsername/$RETRO_USER_AVATAR_FILENAME")
                .takeIf(File::exists)
        }
}

fun retroAchievementUserAvatarTarget(
    context: Context,
    username: String,
): File? {
    val safeUsername = username.trim().lowercase(Locale.ROOT)
    if (safeUsername.isBlank()) return null
    // Writes always target the first root, whichever root an existing avatar was read from; with
    // no roots the result is null.
    val root = retroAchievementRootDirectories(context).firstOrNull() ?: return null
    val directory = File(root, "users/$safeUsername").also { runCatching { it.mkdirs() } }
    return File(directory, RETRO_USER_AVATAR_FILENAME)
}

@Composable
fun rememberRetroAchievementUserAvatarPainter(
    username: String?,
    fallbackUrl: String?,
): Painter? {
    if (LocalInspectionMode.current) return null
    if (username.isNullOrBlank() && fallbackUrl.isNullOrBlank()) return null

    val context = LocalContext.current.applicationContext
    val localFile = remember(context, username) {
        retroAchievementUserAvatarFile(
            context = context,
            username = username,
        )
    }
    // Read on every composition so a replaced avatar file gets a new cache key.
    val fileVersion = runCatching { localFile?.lastModified() ?: 0L }.getOrDefault(0L)
    // A local file takes precedence over the fallback URL.
    val model = localFile ?: fallbackUrl ?: return null
    // With no local file, the URL's hash stands in for the path hash and the version is 0.
    val cacheKey = remember(username, fallbackUrl, localFile, fileVersion) {
        "retro-user-avatar-${username.orEmpty()}-${localFile?.absolutePath?.hashCode() ?: fallbackUrl?.hashCode() ?: 0}-$fileVersion"
    }
    val request = remember(model, cacheKey) {
        ImageRequest.Builder(context)
            .data(model)
            .diskCacheKey(cacheKey)
            .memoryCacheKey(cacheKey)
            .build()
    }
    return rememberAsyncImagePainter(request)
}

private const val RETRO_ASSET_SUBDIRECTORY = "calnoVik/assets/retroachievements"
private const val RETRO_USER_AVATAR_FILENAME = "avatar.png"

// Request keys have the form "<gameId>|<name>".
private val badgeCache = LauncherAssetCache(
    maxEntries = 256,
    directoriesProvider = ::retroAchievementRootDirectories,
    emptyValueProvider = { RetroAchievementBadgeAsset(file = null) },
    loader = resolver@{ _, rootDirectories, requestKey, _ ->
        val parts = requestKey.split('|')
        // Malformed keys, such as "abc|x" or a key with no '|', give an asset whose file is null
        // rather than throwing.
        val gameId = parts.getOrNull(0)?.toLongOrNull()
        val badgeName = parts.getOrNull(1)
        val badgeFile = if (gameId == null || badgeName == null) {
            null
        } else {
            // The sequence stops at the first root where the file exists.
            rootDirectories
                .asSequence()
                .map { root -> File(root, "$gameId/Badge/$badgeName.png") }
                .firstOrNull(File::exists)
        }
        RetroAchievementBadgeAsset(file = badgeFile)
    },
)

private val artworkCache = LauncherAssetCache(
    maxEntries = 96,
    directoriesProvider = ::retroAchievementRootDirectories,
    emptyValueProvider = { RetroAchievementArtworkAsset(file = null) },
    loader = resolver@{ _, rootDirectories, requestKey, _ ->
        val parts = requestKey.split('|')
        val gameId = parts.getOrNull(0)?.toLongOrNull()
        val assetName = parts.getOrNull(1)
        // Blank names are rejected here, while the badge loader rejects only a missing name. For
        // example, "42|ImageBoxArt" checks "<root>/42/ImageBoxArt.png".
        val artworkFile = if (gameId == null || assetName.isNullOrBlank()) {
            null
        } else {
            rootDirectories
                .asSequence()
                .map { root -> File(root, "$gameId/$assetName.png") }
                .firstOrNull(File::exists)
        }
        RetroAchievementArtworkAsset(file = artworkFile)
    },
)
