/*
 * Builds Compose painters for a platform's icon and list-row background. Each function first asks
 * a composition-local provider for a painter and returns it directly if one is given. Otherwise it
 * resolves asset files, either from the passed assets or from rememberPlatformAssets. It then
 * builds a Coil ImageRequest, remembered against the file, the context and the AssetReloadSignal
 * epoch, and passes it to rememberAsyncImagePainter. Cache keys combine the path hash, the
 * modification time and the epoch, so editing a file or bumping the epoch yields a new key and a
 * fresh load.
 */
package com.calnovik.launcher.ui.home.shared

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.media.AssetReloadSignal
import java.io.File

private const val PLATFORM_ICON_LOG_TAG = "PlatformIconLoader"

@Composable
fun rememberPlatformIconPainter(
    platformName: String,
    variant: String? = null,
    debugTag: String? = null,
    assets: PlatformAssets? = null,
): Painter {
    // The bundled drawable serves as placeholder, error and fallback image, and is returned as is
    // when no icon file resolves.
    val fallbackPainter = painterResource(id = R.drawable.no_console_icon)
    val localPainter = LocalPlatformIconProvider.current(platformName)
    if (localPainter != null) {
        return localPainter
    }

    val context = LocalContext.current
    val reloadAssetsEpoch by AssetReloadSignal.epoch.collectAsState()
    val resolvedAssets = assets ?: rememberPlatformAssets(platformName, variant)
    // Keyed on name and tag only, so the debug log is written at most once per platform and tag,
    // even when the request is rebuilt after an epoch change.
    val hasLogged = remember(platformName, debugTag) { mutableStateOf(false) }
    val imageRequest = remember(
        platformName,
        resolvedAssets.iconFile,
        resolvedAssets.iconCandidates,
        reloadAssetsEpoch,
        context,
        debugTag,
    ) {
        // An explicit icon file wins; otherwise the first candidate is used, and with neither the
        // request is null.
        val iconFile = resolvedAssets.iconFile ?: resolvedAssets.iconCandidates.firstOrNull()
        if (debugTag != null && !hasLogged.value) {
            val iconCandidatesSummary = buildString {
                resolvedAssets.iconCandidates.joinTo(this) {
                    "${it.absolutePath} exists=${it.exists()}"
                }
            }
            Log.d(
                PLATFORM_ICON_LOG_TAG,
                "[$debugTag] Platform assets for '$platformName': " +
                    "${assetLabel(iconFile, "iconPrimary")} " +
                    "iconCandidates=[${iconCandidatesSummary.ifBlank { "none" }}] " +
                    "${assetLabel(resolvedAssets.listBackgroundFile, "listBg")} " +
                    "${assetLabel(resolvedAssets.listSelectedBackgroundFile, "listSelectedBg")} " +
                    "${assetLabel(resolvedAssets.titleFile, "title")} " +
                    "heroCount=${resolvedAssets.heroBackgroundFiles.size}",
            )
            hasLogged.value = true
        }
        iconFile?.let {
            // For example, a path hash of 123, a lastModified of 500 and epoch 2 give the key
            // "123-500-2".
            val cacheKey = "${it.absolutePath.hashCode()}-${it.lastModified()}-$reloadAssetsEpoch"
            ImageRequest.Builder(context)
                .data(it)
                .allowHardware(false)
                .memoryCacheKey("platform-icon-$cacheKey")
                .diskCacheKey("platform-icon-$cacheKey")
                .build()
        }
    }

    // A null request means no file was found, so the bundled icon is shown without starting a
    // load.
    return if (imageRequest != null) {
        rememberAsyncImagePainter(
            model = imageRequest,
            placeholder = fallbackPainter,
            error = fallbackPainter,
            fallback = fallbackPainter,
        )
    } else {
        fallbackPainter
    }
}

/**
 * Formats one file for the debug log as "label=path exists=bool", or "label=none" when the file is
 * null.
 */
private fun assetLabel(file: File?, label: String): String {
    val fileLabel = file?.let { "$label=${it.absolutePath} exists=${it.exists()}" }
    return fileLabel ?: "$label=none"
}

@Composable
fun rememberPlatformListBackgroundPainter(
    platformName: String,
    selected: Boolean = false,
    variant: String? = null,
): Painter? {
    val localBackground = LocalPlatformBackgroundProvider.current(platformName)
    if (localBackground != null) {
        return localBackground
    }

    val assets = rememberPlatformAssets(platformName, variant)
    // Selected rows prefer the selected background and fall back to the normal one; with no file
    // at all the function returns null.
    val background = if (selected) {
        assets.listSelectedBackgroundFile ?: assets.listBackgroundFile
    } else {
        assets.listBackgroundFile
    } ?: return null

    val context = LocalContext.current
    val reloadAssetsEpoch by AssetReloadSignal.epoch.collectAsState()
    // lastModified is a key, so replacing the file on disk rebuilds the request on the next
    // recomposition.
    val imageRequest = remember(
        platformName,
        background.absolutePath,
        background.lastModified(),
        selected,
        reloadAssetsEpoch,
        context,
    ) {
        val cacheKey = "${background.absolutePath.hashCode()}-${background.lastModified()}-$reloadAssetsEpoch"
        ImageRequest.Builder(context)
            .data(background)
            .memoryCacheKey("platform-list-$cacheKey")
            .diskCacheKey("platform-list-$cacheKey")
            .build()
    }
    return rememberAsyncImagePainter(imageRequest)
}
