/*
 * Resolves the artwork shown for a ROM entry. It first tries the icon recorded in
 * RomAssetIndexStore; failing that, it searches the ROM's resolved asset directories for an
 * icon.<ext> file through a bounded cache whose keys include the current AssetReloadSignal epoch.
 * Hits and misses are written back with recordIconResult, and files are loaded through Coil.
 * Coil's memory and disk keys are built from the path hash, last-modified time and epoch, so the
 * composable and preload paths share cache entries. rememberRomArtworkPainter chooses between
 * RetroAchievements box art and the local icon, and resolveRomArtworkPresentation picks a scale
 * from the image's aspect ratio.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.launcher.ui.common.LauncherAssetCache
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.retroachievements.rememberRetroAchievementBoxArtPainter
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.RomArtworkAlignment
import java.io.File
import kotlin.math.abs

/**
 * Static local. When no provider is present, reading it runs the default factory, which takes the
 * value from LauncherSettings.
 */
val LocalPreferRetroAchievementsIcon: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf {
    preferRetroAchievementsIconDefault()
}

/** The stored setting's default, used until a provider supplies the current value. */
private fun preferRetroAchievementsIconDefault(): Boolean = LauncherSettings().preferRetroAchievementsIcon

/**
 * Candidates are ordered per directory, then per extension in this list. So icon.gif in the first
 * directory beats icon.png in the second.
 */
private val ROM_ICON_EXTENSIONS = listOf("png", "jpg", "jpeg", "webp", "gif", "json")
private const val ROM_ICON_LOG_TAG = "RomIconLoader"
/**
 * With a rate of 24, an untagged lookup is logged when the shared counter modulo 24 is 0, i.e. on
 * calls 0, 24, 48 and so on.
 */
private const val ROM_ICON_LOG_SAMPLE_RATE = 24
@Volatile
private var romIconLogCounter = 0

/**
 * Callers always pass the directories themselves; at most 96 entries are kept.
 */
private val romIconCache = LauncherAssetCache<RomIconAsset>(
    maxEntries = 96,
    directoriesProvider = { emptyList() },
    emptyValueProvider = { RomIconAsset(null, "") },
    sanitizeKey = false,
    loader = { _, dirs, rawName, _ -> RomIconAsset(findRomIconFile(dirs), rawName) }
)

/**
 * Drops the cached directory lookups so later calls search the directories again.
 */
fun clearRomIconCache() {
    romIconCache.clear()
}

/**
 * Returns a painter for the ROM's icon, or null when none is known or found. Inspection mode gets
 * the bundled placeholder instead.
 */
@Composable
fun rememberRomIconPainter(rom: RomItem, logTag: String? = null): Painter? {
    val isInspection = LocalInspectionMode.current
    if (isInspection) {
        return painterResource(id = R.drawable.rom)
    }
    val context = LocalContext.current
    val appContext = remember(context) { context.applicationContext }
    // Any change in the epoch invalidates the remembered requests and the missing marker below.
    val reloadEpoch by AssetReloadSignal.epoch.collectAsState()
    // Holds the epoch in which this ROM was last found to have no icon. It is reset whenever
    // rom.id changes and prevents repeat searches within the same epoch.
    var missingEpoch by remember(rom.id) { mutableStateOf<Long?>(null) }
    val indexedIcon = RomAssetIndexStore.resolveIcon(appContext, rom)
    if (indexedIcon != null) {
        if (missingEpoch != null) {
            missingEpoch = null
        }
        val iconFile = indexedIcon.file
        // The indexed file has been removed. Recording null clears the stale entry, and null is
        // returned without searching the disk.
        if (!iconFile.isFile) {
            missingEpoch = reloadEpoch
            RomAssetIndexStore.recordIconResult(appContext, rom, null)
            return null
        }
        // The three parts make the cache key. With path hash 12345, lastModified 500 and epoch 3,
        // the keys become "rom-icon-12345-500-3", so an edited file or a reload gets a fresh Coil
        // entry.
        val request = remember(iconFile.absolutePath, indexedIcon.lastModified, reloadEpoch) {
            val fileKey = iconFile.absolutePath.hashCode().toString() + "-" + indexedIcon.lastModified + "-" + reloadEpoch
            ImageRequest.Builder(appContext)
                .data(iconFile)
                .memoryCacheKey("rom-icon-$fileKey")
                .diskCacheKey("rom-icon-$fileKey")
                .build()
        }
        return rememberAsyncImagePainter(model = request)
    }
    // Before the tab's index has loaded, this returns null without searching the filesystem.
    if (!RomAssetIndexStore.isTabIndexLoaded(rom.tabId)) {
        return null
    }
    // A miss was already settled in this epoch, so no further search is made.
    if (missingEpoch == reloadEpoch) {
        return null
    }
    if (RomAssetIndexStore.shouldSkipSearch(appContext, rom)) {
        missingEpoch = reloadEpoch
        return null
    }
    // For example, tabId "snes", relative path "a" and base name "b" give "snes|a|b".
    val cacheKey = remember(rom.id, rom.assetBaseName, rom.assetRelativePath, rom.tabId) {
        rom.tabId + "|" + rom.assetRelativePath + "|" + rom.assetBaseName
    }
    val directories = remember(rom.tabId, rom.assetRelativePath, rom.assetBaseName, appContext) {
        resolveRomAssetDirectories(appContext, rom)
    }
    // Appending the epoch means a reload looks up a new cache entry instead of reusing the earlier
    // hit or miss.
    val epochCacheKey = remember(cacheKey, reloadEpoch) { "$cacheKey|epoch:$reloadEpoch" }
    // Only the directories in newDirs are searched.
    val searchDirs = remember(cacheKey, directories) { directories.newDirs }
    val hasLoggedCandidates = remember(cacheKey, logTag) { mutableStateOf(false) }
    val asset = remember(epochCacheKey, searchDirs, appContext) {
        romIconCache.get(
            context = appContext,
            rawName = epochCacheKey,
            directoriesOverride = searchDirs
        )
    }
    val hasLoggedResult = remember(cacheKey, logTag) { mutableStateOf(false) }
    // Untagged lookups are only logged for a sample of calls.
    val distributionEnabled = logTag == null && (romIconLogCounter++ % ROM_ICON_LOG_SAMPLE_RATE == 0)
    // Tagged lookups log their result once per cacheKey and logTag pair.
    val shouldLogResult = logTag != null && !hasLoggedResult.value
    // The candidate list is built in the same order findRomIconFile checks it.
    if (logTag != null && !hasLoggedCandidates.value) {
        val candidates = searchDirs.flatMap { dir ->
            ROM_ICON_EXTENSIONS.map { ext -> File(dir, "icon.$ext") }
        }
        Log.d(
            ROM_ICON_LOG_TAG,
            "[${logTag}] Icon search candidates (generic): ${candidates.joinToString { it.absolutePath }}"
        )
        hasLoggedCandidates.value = true
    }
    if (distributionEnabled || shouldLogResult) {
        val status = if (asset.iconFile != null) "hit" else "miss"
        val foldersLabel = searchDirs.joinToString { it.absolutePath }
        val prefix = if (logTag != null) "[$logTag] " else ""
        Log.d(
            ROM_ICON_LOG_TAG,
            prefix + "Icon " + status + " tab=" + rom.tabId + " base=" + rom.assetBaseName + " rel=" + rom.assetRelativePath + " dirs=" + foldersLabel + " path=" + (asset.iconFile?.absolutePath ?: "none")
        )
        if (shouldLogResult) {
            hasLoggedResult.value = true
        }
    }
    val lastLoggedPath = remember(rom.id) { mutableStateOf<String?>(null) }
    val iconFile = asset.iconFile
    // The miss is recorded only once until a path is found, which avoids writing to the index
    // store on every recomposition.
    if (iconFile == null) {
        missingEpoch = reloadEpoch
        if (lastLoggedPath.value != "missing") {
            RomAssetIndexStore.recordIconResult(appContext, rom, null)
            lastLoggedPath.value = "missing"
        }
        return null
    }
    // A cached hit can point at a file deleted since the lookup.
    if (!iconFile.isFile) {
        missingEpoch = reloadEpoch
        if (lastLoggedPath.value != "missing") {
            RomAssetIndexStore.recordIconResult(appContext, rom, null)
            lastLoggedPath.value = "missing"
        }
        return null
    }
    if (missingEpoch != null) {
        missingEpoch = null
    }
    val currentPath = iconFile.absolutePath
    // A hit is recorded only when its path differs from the last one recorded for this ROM.
    if (lastLoggedPath.value != currentPath) {
        RomAssetIndexStore.recordIconResult(appContext, rom, iconFile)
        lastLoggedPath.value = currentPath
    }
    // The modification time is read on each composition, so replacing the file produces a new
    // request and new cache keys.
    val lastModified = iconFile.lastModified()
    val request = remember(iconFile.absolutePath, lastModified, reloadEpoch) {
        val fileKey = iconFile.absolutePath.hashCode().toString() + "-" + lastModified + "-" + reloadEpoch
        ImageRequest.Builder(appContext)
            .data(iconFile)
            .memoryCacheKey("rom-icon-$fileKey")
            .diskCacheKey("rom-icon-$fileKey")
            .build()
    }
    return rememberAsyncImagePainter(model = request)
}

/**
 * Non-composable counterpart used to warm Coil's caches. It uses the same key format as the
 * composable, skips the tab-loaded and same-epoch checks, and returns the file it enqueued, or
 * null.
 */
fun preloadRomIcon(context: Context, rom: RomItem): File? {
    val appContext = context.applicationContext
    val reloadEpoch = AssetReloadSignal.epoch.value
    val indexed = RomAssetIndexStore.resolveIcon(appContext, rom, forceLoad = true)
    if (indexed != null) {
        val file = indexed.file
        // Uses the indexed lastModified, as the composable's index path does, so both produce
        // identical keys.
        val fileKey = file.absolutePath.hashCode().toString() + "-" + indexed.lastModified + "-" + reloadEpoch
        val request = ImageRequest.Builder(appContext)
            .data(file)
            .memoryCacheKey("rom-icon-$fileKey")
            .diskCacheKey("rom-icon-$fileKey")
            .build()
        Coil.imageLoader(appContext).enqueue(request)
        return file
    }
    // forceLoad lets the skip decision be re-evaluated rather than trusting an earlier miss.
    if (RomAssetIndexStore.shouldSkipSearch(appContext, rom, forceLoad = true)) {
        return null
    }
    val cacheKey = rom.tabId + "|" + rom.assetRelativePath + "|" + rom.assetBaseName
    val directories = resolveRomAssetDirectories(appContext, rom)
    val asset = romIconCache.get(
        context = appContext,
        rawName = "$cacheKey|epoch:$reloadEpoch",
        directoriesOverride = directories.newDirs
    )
    val iconFile = asset.iconFile
    // Unlike the composable, this records the result on every call, with no deduplication.
    if (iconFile == null) {
        RomAssetIndexStore.recordIconResult(appContext, rom, null)
        return null
    }
    RomAssetIndexStore.recordIconResult(appContext, rom, iconFile)
    val lastModified = iconFile.lastModified()
    val fileKey = iconFile.absolutePath.hashCode().toString() + "-" + lastModified + "-" + reloadEpoch
    val request = ImageRequest.Builder(appContext)
        .data(iconFile)
        .memoryCacheKey("rom-icon-$fileKey")
        .diskCacheKey("rom-icon-$fileKey")
        .build()
    Coil.imageLoader(appContext).enqueue(request)
    return iconFile
}

/**
 * The painter is chosen in this order: preferred RetroAchievements art, then the local icon unless
 * Coil reports Error or Empty, then RetroAchievements art as a fallback, then null.
 */
@Composable
fun rememberRomArtworkPainter(
    rom: RomItem,
    retroAchievementsGameId: Long?,
    allowRetroAchievementsFallback: Boolean = true,
    preferRetroAchievements: Boolean? = null,
    logTag: String? = null
): Painter? {
    val preferRetro = preferRetroAchievements ?: LocalPreferRetroAchievementsIcon.current
    // One flag is shared by all three log messages, so at most one of them is written per key.
    val usedRetroAchievementsOnce = remember(rom.id, logTag, retroAchievementsGameId) { mutableStateOf(false) }
    // The RetroAchievements painter is obtained before the preference check, so both the preferred
    // and the fallback branches use the same painter.
    val retroArtworkPainter =
        if (allowRetroAchievementsFallback && retroAchievementsGameId != null) {
            rememberRetroAchievementBoxArtPainter(retroAchievementsGameId)
        } else {
            null
        }
    if (preferRetro && retroArtworkPainter != null) {
        if (logTag != null && !usedRetroAchievementsOnce.value) {
            Log.d(
                ROM_ICON_LOG_TAG,
                "[${logTag}] Using RetroAchievements art (preferred) romId=${rom.id} gameId=${retroAchievementsGameId} tab=${rom.tabId}"
            )
            usedRetroAchievementsOnce.value = true
        }
        return retroArtworkPainter
    }
    val painter = rememberRomIconPainter(rom = rom, logTag = logTag)
    val painterState = (painter as? AsyncImagePainter)?.state
    // Empty, which Coil reports before a request starts, also counts as failure. A local icon that
    // has not yet started loading therefore falls through to the RetroAchievements art.
    val painterFailed = painterState is AsyncImagePainter.State.Error || painterState is AsyncImagePainter.State.Empty
    if (painter != null && !painterFailed) {
        return painter
    }
    if (retroArtworkPainter != null) {
        if (logTag != null && !usedRetroAchievementsOnce.value) {
            Log.d(
                ROM_ICON_LOG_TAG,
                "[${logTag}] Falling back to RetroAchievements art romId=${rom.id} gameId=${retroAchievementsGameId} tab=${rom.tabId}"
            )
            usedRetroAchievementsOnce.value = true
        }
        return retroArtworkPainter
    }
    if (logTag != null && !usedRetroAchievementsOnce.value) {
        Log.d(
            ROM_ICON_LOG_TAG,
            "[${logTag}] No artwork found romId=${rom.id} tab=${rom.tabId} rel=${rom.assetRelativePath}"
        )
        usedRetroAchievementsOnce.value = true
    }
    return null
}

/**
 * Zoom applies only when preferZoomed is set and a painter exists. A 320x240 image (ratio 1.333)
 * gets Crop, while a 100x98 image (ratio 1.020, within 0.05 of 1) keeps defaultScale.
 */
fun resolveRomArtworkPresentation(
    painter: Painter?,
    preferZoomed: Boolean,
    defaultScale: ContentScale,
    alignmentPreference: Alignment = Alignment.Center,
    aspectRatioHint: Float? = null,
    zoomUnknownAspectFallbackScale: ContentScale? = null
): RomArtworkPresentation {
    if (!preferZoomed || painter == null) {
        return RomArtworkPresentation(defaultScale, alignmentPreference)
    }
    val intrinsicSize = painter.intrinsicSize
    val aspectRatio =
        if (intrinsicSize != Size.Unspecified) {
            intrinsicSize
                .takeIf { it.width > 0f && it.height > 0f }
                ?.let { intrinsic -> intrinsic.width / intrinsic.height }
        } else {
            aspectRatioHint?.takeIf { it.isFinite() && it > 0f }
        }
    if (aspectRatio != null) {
        val closeToSquare = abs(aspectRatio - 1f) < 0.05f
        return RomArtworkPresentation(
            if (closeToSquare) defaultScale else ContentScale.Crop,
            alignmentPreference
        )
    }
    // When no aspect ratio can be determined, zoomUnknownAspectFallbackScale is used if given,
    // otherwise defaultScale.
    return RomArtworkPresentation(
        zoomUnknownAspectFallbackScale ?: defaultScale,
        alignmentPreference
    )
}

/**
 * Maps the stored setting to a horizontally centred Compose alignment.
 */
fun RomArtworkAlignment.toAlignment(): Alignment {
    return when (this) {
        RomArtworkAlignment.Center -> Alignment.Center
        RomArtworkAlignment.Bottom -> Alignment.BottomCenter
        RomArtworkAlignment.Top -> Alignment.TopCenter
    }
}

/**
 * Returns the first candidate that exists, in directory-then-extension order, or null when the
 * list is empty or nothing matches.
 */
private fun findRomIconFile(directories: List<File>): File? {
    val candidates = directories.flatMap { dir ->
        ROM_ICON_EXTENSIONS.map { ext -> File(dir, "icon.$ext") }
    }
    return candidates.firstOrNull { it.exists() }
}
