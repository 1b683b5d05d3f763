/*
 * Renders an app's icon in Compose, preferring a custom image file from per-app asset directories,
 * then the platform icon from PackageManager, then a letter tile. rememberAppIconAssetPainter
 * first asks AppAssetIndexStore for an indexed file. If there is none, it scans directories
 * through appIconAssetCache and reports the outcome back to the store with recordIconResult.
 * Custom files load through Coil under keys built from the path hash, the modification time and
 * the AssetReloadSignal epoch, so an edited file or a bumped epoch gets a fresh key.
 * preloadAppIconAsset runs the same lookup outside composition and enqueues the same request, and
 * clearAppIconCaches empties both in-process caches.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.launcher.ui.common.LauncherAssetCache
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveAppAssetDirectories
import java.io.File

private const val APP_ICON_LOG_TAG = "AppIconLoader"

/**
 * Chooses among three sources on each composition: the custom painter unless it has reached Error
 * state, then a platform bitmap loaded once per package and pixel size, then the uppercase first
 * letter of label, or "?" when label is empty. Once the custom painter fails, the next composition
 * falls through to the platform path.
 */
@Composable
fun AppIcon(
    packageName: String,
    label: String,
    modifier: Modifier = Modifier,
    size: Dp? = 64.dp,
    shape: Shape = RoundedCornerShape(16.dp),
    clipImageToShape: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    debugTag: String? = null
) {
    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    val iconSize = size ?: 128.dp
    // With size null the modifier gets no size, but the bitmap is still rasterised for 128.dp. For
    // example, 64.dp at density 2.5 gives 160 px. coerceAtLeast(1) keeps toBitmap from receiving
    // zero for very small sizes.
    val iconSizePx = (iconSize.value * density).toInt().coerceAtLeast(1)
    val customPainter = rememberAppIconAssetPainter(packageName, label, debugTag)
    val vectorModifier = when {
        size != null -> modifier.size(size)
        else -> modifier
    }
    // clipImageToShape only affects the two image branches; the initials tile below always clips
    // to shape.
    val imageModifier = if (clipImageToShape) {
        vectorModifier.clip(shape)
    } else {
        vectorModifier
    }

    if (customPainter != null && customPainter.state !is AsyncImagePainter.State.Error) {
        Image(
            painter = customPainter,
            contentDescription = label,
            modifier = imageModifier,
            contentScale = contentScale
        )
        return
    }

    // The pixel size is part of the key, so one package drawn at two sizes holds two separate
    // entries in AppIconMemoryCache.
    val cacheKey = remember(packageName, iconSizePx) { "$packageName:$iconSizePx" }
    // produceState restarts when cacheKey or debugTag changes. While it loads, value stays null,
    // so the initials tile shows first and is replaced once the bitmap arrives.
    val icon = produceState<ImageBitmap?>(initialValue = null, cacheKey, debugTag) {
        val cached = AppIconMemoryCache.get(cacheKey)
        if (cached != null) {
            value = cached
            return@produceState
        }
        debugTag?.let {
            Log.d(
                APP_ICON_LOG_TAG,
                "[$debugTag] Loading app icon pkg=$packageName sizePx=$iconSizePx"
            )
        }
        // runCatching turns any exception here into a null result, including the
        // NameNotFoundException that getApplicationIcon throws for an unknown package, so the
        // initials tile is shown instead.
        val result = runCatching {
            val drawable = context.packageManager.getApplicationIcon(packageName)
            // A BitmapDrawable's bitmap is used at its own resolution, not scaled to iconSizePx.
            // Any other drawable is rasterised as an iconSizePx square.
            if (drawable is BitmapDrawable) {
                drawable.bitmap?.asImageBitmap()
            } else {
                drawable.toBitmap(iconSizePx, iconSizePx).asImageBitmap()
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            debugTag?.let {
                Log.d(
                    APP_ICON_LOG_TAG,
                    "[$debugTag] Failed to load icon pkg=$packageName error=${throwable.javaClass.simpleName}: ${throwable.message}"
                )
            }
        }
        val bitmap = result.getOrNull()
        // Only successes are cached, so a missing icon is looked up again each time the state
        // restarts.
        if (bitmap != null) {
            AppIconMemoryCache.put(cacheKey, bitmap)
        }
        debugTag?.let {
            Log.d(
                APP_ICON_LOG_TAG,
                "[$debugTag] Icon ${if (bitmap != null) "loaded" else "missing"} pkg=$packageName bitmapSize=${bitmap?.let { icon -> "${icon.width}x${icon.height}" } ?: "none"}"
            )
        }
        value = bitmap
    }

    val bitmap = icon.value
    if (bitmap != null) {
        Image(
            bitmap = bitmap,
            contentDescription = label,
            modifier = imageModifier,
            contentScale = contentScale
        )
    } else {
        debugTag?.let {
            Log.d(
                APP_ICON_LOG_TAG,
                "[$debugTag] Using fallback initials for pkg=$packageName label=\"$label\""
            )
        }
        val initials = label.firstOrNull()?.uppercase() ?: "?"
        androidx.compose.foundation.layout.Box(
            modifier = vectorModifier
                .clip(shape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initials,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                fontSize = 24.sp
            )
        }
    }
}

@Composable
private fun rememberAppIconAssetPainter(
    packageName: String,
    label: String,
    debugTag: String?
): AsyncImagePainter? {
    // A blank package name never searches for a custom icon, so AppIcon goes straight to the
    // platform path.
    if (packageName.isBlank()) return null
    val context = LocalContext.current
    val appContext = remember(context) { context.applicationContext }
    // Collecting the epoch makes this recompose on each reload, and the epoch enters every Coil
    // key and the asset tag below.
    val reloadEpoch by AssetReloadSignal.epoch.collectAsState()
    // Reload epoch for which the custom icon search already found nothing
    val indexUnavailableHandled = remember(packageName) { mutableStateOf<Long?>(null) }

    val cachedIcon = AppAssetIndexStore.resolveIconFile(
        appContext,
        packageName
    )
    // A hit from the index clears any earlier "nothing found" marker, so a later miss in the same
    // epoch is not skipped.
    if (cachedIcon != null) {
        if (indexUnavailableHandled.value != null) {
            indexUnavailableHandled.value = null
        }
        // The modification time is read on each composition, so an edited file changes both the
        // remember keys and the Coil keys. For example, path hash 42, time 1000 and epoch 3 give
        // app-icon-42-1000-3.
        val modifiedToken = cachedIcon.lastModified()
        val request = remember(cachedIcon.absolutePath, modifiedToken, reloadEpoch) {
            val cacheKey = "${cachedIcon.absolutePath.hashCode()}-${modifiedToken}-$reloadEpoch"
            ImageRequest.Builder(appContext)
                .data(cachedIcon)
                .memoryCacheKey("app-icon-$cacheKey")
                .diskCacheKey("app-icon-$cacheKey")
                .build()
        }
        return rememberAsyncImagePainter(request)
    }

    // Until the index reports loaded, no directory scan runs and this composition falls back to
    // the platform icon.
    if (!AppAssetIndexStore.isIndexLoaded()) {
        return null
    }
    // Prevents repeated work after a miss. Once this epoch is marked, each recomposition returns
    // null until the epoch changes or the index resolves a file.
    if (indexUnavailableHandled.value == reloadEpoch) {
        return null
    }

    if (
        AppAssetIndexStore.shouldSkipSearch(
            appContext,
            packageName
        )
    ) {
        indexUnavailableHandled.value = reloadEpoch
        return null
    }

    val assetDirs = remember(appContext, packageName, label) {
        resolveAppAssetDirectories(appContext, packageName)
    }
    val assetLoggedFlag = remember(packageName, debugTag) { mutableStateOf(false) }
    // Because the epoch is in the tag, each reload gets its own entry in appIconAssetCache and
    // forces a fresh scan instead of reusing an old miss.
    val assetTag = remember(packageName, reloadEpoch) { "$packageName|epoch:$reloadEpoch" }
    val icon = remember(appContext, assetTag, assetDirs) {
        appIconAssetCache.get(appContext, assetTag, assetDirs.newDirs)
    }
    // Holds the last outcome reported to the store, either an absolute path or the sentinel
    // "missing", so recordIconResult runs only when the outcome changes, not on every
    // recomposition.
    val recordedIconPath = remember(packageName) { mutableStateOf<String?>(null) }
    // A miss marks the current epoch as handled and reports null to the store at most once until a
    // file is found.
    val iconFile = icon.iconFile ?: run {
        indexUnavailableHandled.value = reloadEpoch
        val recorded = recordedIconPath.value
        if (recorded != "missing") {
            AppAssetIndexStore.recordIconResult(appContext, packageName, null)
            recordedIconPath.value = "missing"
        }
        return null
    }

    if (indexUnavailableHandled.value != null) {
        indexUnavailableHandled.value = null
    }
    val resolvedPath = iconFile.absolutePath
    if (recordedIconPath.value != resolvedPath) {
        AppAssetIndexStore.recordIconResult(appContext, packageName, iconFile)
        recordedIconPath.value = resolvedPath
    }
    // Logs the chosen custom file once per packageName and debugTag pair rather than on every
    // recomposition.
    if (debugTag != null && !assetLoggedFlag.value) {
        Log.d(
            APP_ICON_LOG_TAG,
            "[$debugTag] Using custom icon ${iconFile.absolutePath} for pkg=$packageName"
        )
        assetLoggedFlag.value = true
    }
    val modifiedToken = iconFile.lastModified()
    // Uses the same key format as the index branch and preloadAppIconAsset. A request preloaded
    // for the same file, modification time and epoch can therefore be served from Coil's caches.
    val request = remember(iconFile.absolutePath, modifiedToken, reloadEpoch) {
        val cacheKey = "${iconFile.absolutePath.hashCode()}-${modifiedToken}-$reloadEpoch"
        ImageRequest.Builder(appContext)
            .data(iconFile)
            .memoryCacheKey("app-icon-$cacheKey")
            .diskCacheKey("app-icon-$cacheKey")
            .build()
    }
    return rememberAsyncImagePainter(request)
}

/**
 * directoriesProvider returns nothing because callers always pass the directories themselves; the
 * first existing file wins, in directory order and then in APP_ICON_ASSET_NAMES order.
 */
private val appIconAssetCache = LauncherAssetCache<AppIconAsset>(
    maxEntries = 96,
    directoriesProvider = { emptyList() },
    emptyValueProvider = { AppIconAsset(null) },
    sanitizeKey = false,
    loader = { _, directories, _, _ ->
        AppIconAsset(
            directories.asSequence()
                .flatMap { dir ->
                    APP_ICON_ASSET_NAMES.asSequence().map { name -> File(dir, name) }
                }
                .firstOrNull { it.isFile }
        )
    }
)

/**
 * Suppose the directories are [A, B], with A holding icon.webp and B holding icon.png. The loader
 * yields A/icon.webp, because every name is tried in A before B. The isFile check skips a
 * directory that happens to carry one of these names.
 */
private val APP_ICON_ASSET_NAMES = listOf(
    "icon.png",
    "icon.jpg",
    "icon.jpeg",
    "icon.webp",
    "icon.gif",
    "icon.json"
)

/**
 * Repeats the composable's lookup without composition and returns the custom icon file, or null.
 * It also enqueues a Coil load so that a later AppIcon can hit the cache. Unlike the composable,
 * it passes allowSynchronousIndex = true, does not check isIndexLoaded, and records a result on
 * every call rather than only on change.
 */
fun preloadAppIconAsset(context: Context, packageName: String): File? {
    if (packageName.isBlank()) return null
    val appContext = context.applicationContext
    // The epoch is read once, so the scan tag and the Coil key both use the value current at call
    // time.
    val reloadEpoch = AssetReloadSignal.epoch.value
    val iconFile = AppAssetIndexStore.resolveIconFile(
        appContext,
        packageName,
        allowSynchronousIndex = true
    )
    if (iconFile != null) {
        val timestamp = iconFile.lastModified()
        val cacheKey = "${iconFile.absolutePath.hashCode()}-${timestamp}-$reloadEpoch"
        val request = ImageRequest.Builder(appContext)
            .data(iconFile)
            .memoryCacheKey("app-icon-$cacheKey")
            .diskCacheKey("app-icon-$cacheKey")
            .build()
        // enqueue returns without waiting, so the file is returned whether or not decoding later
        // succeeds.
        Coil.imageLoader(appContext).enqueue(request)
        return iconFile
    }

    if (
        AppAssetIndexStore.shouldSkipSearch(
            appContext,
            packageName,
            allowSynchronousIndex = true
        )
    ) {
        return null
    }

    val assetDirs = resolveAppAssetDirectories(appContext, packageName)
    val loadedIcon = appIconAssetCache.get(
        appContext,
        "$packageName|epoch:$reloadEpoch",
        assetDirs.newDirs
    ).iconFile
    if (loadedIcon == null) {
        AppAssetIndexStore.recordIconResult(appContext, packageName, null)
        return null
    }

    AppAssetIndexStore.recordIconResult(appContext, packageName, loadedIcon)
    val timestamp = loadedIcon.lastModified()
    val cacheKey = "${loadedIcon.absolutePath.hashCode()}-${timestamp}-$reloadEpoch"
    val request = ImageRequest.Builder(appContext)
        .data(loadedIcon)
        .memoryCacheKey("app-icon-$cacheKey")
        .diskCacheKey("app-icon-$cacheKey")
        .build()
    Coil.imageLoader(appContext).enqueue(request)
    return loadedIcon
}

/**
 * Empties the directory-scan cache and the platform-bitmap cache. Coil's own caches and
 * AppAssetIndexStore are not cleared by this function.
 */
fun clearAppIconCaches() {
    appIconAssetCache.clear()
    AppIconMemoryCache.clear()
}
