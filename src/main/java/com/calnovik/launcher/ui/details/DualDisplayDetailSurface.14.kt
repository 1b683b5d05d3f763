package com.calnovik.launcher.ui.details

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.calnovik.launcher.ui.common.AssetSignature
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.prepareAssetDirectories
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val DETAIL_ASSET_LOG_TAG = "DetailAssetLoader"

// Only every 16th asset load is logged.
@Volatile
private var detailAssetLogCounter = 0
private val detailCacheLock = Any()
private data class DetailAssetCacheEntry(
    val signature: AssetSignature,
    val epoch: Long,
    val assets: DetailAssets
)

@Composable
fun rememberDetailAssets(
    request: DetailAssetRequest?
): DetailAssets {
    // A null request returns fresh empty assets before any composition state is set up.
    if (request == null) return DetailAssets(emptyList(), null, emptyList(), null)
    val context = LocalContext.current
    val appContext = remember(context) { context.applicationContext }
    val assetsEpoch by AssetReloadSignal.epoch.collectAsState()
    // Reads the cache synchronously during composition so the first frame can show assets from an
    // earlier load instead of an empty placeholder.
    val cachedAssets = remember(request, assetsEpoch) {
        peekDetailAssetsCache(request, assetsEpoch)
    }
    // Loading restarts whenever the request or the epoch changes; until it finishes, the cached or
    // empty value is shown.
    return produceState(
        initialValue = cachedAssets ?: DetailAssets(emptyList(), null, emptyList(), null),
        request,
        assetsEpoch
    ) {
        value = withContext(Dispatchers.IO) {
            // The application context is used so the IO work does not hold on to an Activity
            // context.
            loadDetailAssets(appContext, request, assetsEpoch)
        }
    }.value
}

fun preloadDetailAssets(
    context: Context,
    request: DetailAssetRequest?,
    assetEpoch: Long = AssetReloadSignal.epoch.value
): DetailAssets {
    if (request == null) return DetailAssets(emptyList(), null, emptyList(), null)
    val appContext = context.applicationContext
    return loadDetailAssets(appContext, request, assetEpoch)
}

private fun peekDetailAssetsCache(
    request: DetailAssetRequest,
    assetsEpoch: Long
): DetailAssets? {
    // Only the map read is locked; the epoch check runs on the snapshot outside the lock.
    val cached = synchronized(detailCacheLock) { detailAssetCache[request.key] } ?: return null
    if (cached.epoch != assetsEpoch) return null
    return cached.assets
}

@SuppressLint("DiscouragedApi", "LocalContextResourcesRead")
@Composable
private fun ResolveDrawablePainter(
    showAlt: Boolean,
    context: Context,
    sample: Boolean,
    packageName: String,
    resourceName: String,
    altResourceName: String,
    primaryResId: () -> Int,
    altResId: () -> Int
): Painter {
    val resolvedName = if (showAlt) altResourceName else resourceName
    val resolvedId = remember(resolvedName, context) {
        runCatching {
            context.resources.getIdentifier(
                resolvedName,
                "drawable",
                packageName
            )
        }.getOrDefault(0)
    }
    return when {
        // In sample mode only the id looked up by name is used; a missing drawable yields a plain
        // surface-variant colour.
        sample && resolvedId != 0 -> painterResource(id = resolvedId)
        sample -> ColorPainter(MaterialTheme.colorScheme.surfaceVariant)
        else -> {
            // The resource-id lambdas may throw NoSuchFieldError when the generated field is
            // absent, in which case the id looked up by name is used instead.
            val fallbackId = try {
                if (showAlt) altResId() else primaryResId()
            } catch (e: NoSuchFieldError) {
                resolvedId
            }
            if (fallbackId != 0) painterResource(id = fallbackId) else ColorPainter(MaterialTheme.colorScheme.surfaceVariant)
        }
    }
}

internal fun loadDetailAssets(
    context: Context,
    request: DetailAssetRequest,
    assetEpoch: Long
): DetailAssets {
    val preparedDirectories = if (request.directories.isNotEmpty()) {
        prepareAssetDirectoriesForDetail(request)
    } else {
        emptyList()
    }
    // Missing directories are dropped before signing, so a directory that appears later changes
    // the signature and invalidates the cache entry.
    val newDirectories = preparedDirectories.filter { it.exists() }
    val signature = AssetSignature.fromDirectories(newDirectories)

    val cached = synchronized(detailCacheLock) { detailAssetCache[request.key] }
    // A hit needs the same request key, the same set of existing directories (by signature) and
    // the same reload epoch. A bump of AssetReloadSignal therefore forces a rescan even when the
    // directories are unchanged.
    if (cached != null && cached.signature == signature && cached.epoch == assetEpoch) {
        return cached.assets
    }

    // Counter increments are not atomic, so concurrent loads may skip or repeat a logged slot;
    // only the logging rate depends on this.
    val shouldLog = detailAssetLogCounter++ % 16 == 0
    val romTabId = request.romTabId?.takeIf { it.isNotBlank() }
    val romId = request.romId?.takeIf { it.isNotBlank() }
    // The index lookup runs only when both ROM ids are non-blank; otherwise the directory scan is
    // the only source.
    if (romTabId != null && romId != null) {
        val manifestAssets = RomAssetIndexStore.resolveDetailAssets(
            context = context,
            tabId = romTabId,
            romId = romId,
            allowNetworkFetch = true
        )
        if (manifestAssets != null) {
            val assets = DetailAssets(
                heroBackgrounds = manifestAssets.heroFiles,
                titleImage = manifestAssets.titleFile,
                slideImages = manifestAssets.slideFiles,
                heroPortrait = manifestAssets.portraitFile ?: manifestAssets.heroFiles.firstOrNull(),
                musicTrack = collectSingleAssets(newDirectories, "music", "mp3|ogg|wav|m4a|flac").firstOrNull()
            )
            if (shouldLog) {
                Log.d(
                    DETAIL_ASSET_LOG_TAG,
                    "[${request.key}] Loaded ROM assets from indexed detail tab=$romTabId " +
                        "hero=${describeFiles(assets.heroBackgrounds)} " +
                        "slides=${describeFiles(assets.slideImages)} " +
                        "title=${describeFile(assets.titleImage)} " +
                        "portrait=${describeFile(assets.heroPortrait)} " +
                        "known=${manifestAssets.isKnown}"
                )
            }
            synchronized(detailCacheLock) {
                detailAssetCache[request.key] = DetailAssetCacheEntry(signature, assetEpoch, assets)
            }
            return assets
        }
    }
    val assets = loadDetailAssetsInternal(
        requestKey = request.key,
        newDirectories = newDirectories,
        logCandidates = shouldLog
    )
    // The scanned result is written back to the index, so a later load with the same ids can
    // resolve from the index instead of scanning.
    if (romTabId != null && romId != null) {
        RomAssetIndexStore.recordDetailResult(
            context = context,
            tabId = romTabId,
            romId = romId,
            titleFile = assets.titleImage,
            heroFiles = assets.heroBackgrounds,
            slideFiles = assets.slideImages,
            portraitFile = assets.heroPortrait
        )
    }
    if (shouldLog) {
        Log.d(
            DETAIL_ASSET_LOG_TAG,
            "[${request.key}] Loaded assets " +
                "hero=${describeFiles(assets.heroBackgrounds)} " +
                "slides=${describeFiles(assets.slideImages)} " +
                "title=${describeFile(assets.titleImage)} " +
                "portrait=${describeFile(assets.heroPortrait)} " +
                "newDirs=[${preparedDirectories.joinToString(",") { newDirsLabel(it) }}]"
        )
    }
    synchronized(detailCacheLock) {
        detailAssetCache[request.key] = DetailAssetCacheEntry(signature, assetEpoch, assets)
    }
    return assets
}

private fun prepareAssetDirectoriesForDetail(
    request: DetailAssetRequest
): List<File> {
    // Migration runs only when the request allows it; otherwise the directories are used exactly
    // as given.
    return if (request.allowMigration) {
        prepareAssetDirectories(request.directories)
    } else {
        request.directories
    }
}

private fun loadDetailAssetsInternal(
    requestKey: String,
    newDirectories: List<File>,
    logCandidates: Boolean
): DetailAssets {
    val heroBackgrounds = collectIndexedAssets(newDirectories, "hero", "png|jpg|jpeg|webp|gif|json")
    val titleCandidates = collectSingleAssets(newDirectories, "title", "png|jpg|jpeg|webp|gif|json")
    val titleImage = titleCandidates.firstOrNull()
    val slideImages = collectIndexedAssets(newDirectories, "slide", "png|jpg|jpeg|webp|gif|json")
    // The same "hero" prefix is used as for backgrounds, but collectSingleAssets presumably
    // matches the unindexed name, so the portrait comes from a different file.
    val portraitCandidates = collectSingleAssets(newDirectories, "hero", "png|jpg|jpeg|webp|gif|json")
    val musicTrack = collectSingleAssets(newDirectories, "music", "mp3|ogg|wav|m4a|flac").firstOrNull()
    var heroPortrait = portraitCandidates.firstOrNull()
    if (logCandidates) {
        Log.d(
            DETAIL_ASSET_LOG_TAG,
            "[$requestKey] New assets " +
                "heroCandidates=${describeFiles(heroBackgrounds)} " +
                "titleCandidates=${describeFiles(titleCandidates)} " +
                "slideCandidates=${describeFiles(slideImages)} " +
                "portraitCandidates=${describeFiles(portraitCandidates)}"
        )
    }
    // A background is used as the portrait only when no dedicated portrait file exists.
    if (heroPortrait == null && heroBackgrounds.isNotEmpty()) {
        heroPortrait = heroBackgrounds.first()
        if (logCandidates) {
            Log.d(DETAIL_ASSET_LOG_TAG, "[$requestKey] Using first hero background as portrait fallback -> ${describeFile(heroPortrait)}")
        }
    }
    return DetailAssets(
        heroBackgrounds = heroBackgrounds,
        titleImage = titleImage,
        slideImages = slideImages,
        heroPortrait = heroPortrait,
        musicTrack = musicTrack
    )
}

private fun collectIndexedAssets(
    directories: List<File>,
    prefix: String,
    extension: String
): List<File> {
    if (directories.isEmpty()) return emptyList()
    // Group 1 is the numeric index, so "hero_2.png" sorts before "hero_10.png". An index too large
    // for Int sorts last, tied with unreadable names, and the stable sort keeps the directory
    // order among equal indices.
    val regex = Regex("^${prefix}_(\\d+)\\.(${extension})$", RegexOption.IGNORE_CASE)
    // Files are ordered by their numeric index; names without a readable index go last.
    return directories
        .flatMap { directory ->
            directory.listFiles { file -> regex.matches(file.name) }?.toList() ?: emptyList()
        }
        .sortedBy { file ->
            regex.matchEntire(file.name)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
        }
}

private fun describeFiles(files: List<File>): String {
    if (files.isEmpty()) return "none"
    return files.joinToString {
        "${sanitizeDirName(it.parentFile?.absolutePath ?: "unknown")}/${it.name}"
    }
}

private fun describeFile(file: File?): String = file?.absolutePath ?: "none"
