package com.calnovik.launcher.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.media.AssetReloadSignal
import java.util.Locale

@Composable
private fun rememberCurrentLocale(): Locale {

    val configuration = LocalContext.current.resources.configuration

    // Recomputed only when the configuration changes; an empty locale list falls back to the JVM
    // default.
    return remember(configuration) {

        val locales = configuration.locales

        if (locales.isEmpty) {
            Locale.getDefault()
        } else {
            locales[0]
        }
    }
}

@Composable
private fun rememberBackgroundPainter(
    assetKey: String?,
    backgroundKey: String,
    width: Int?,
    height: Int?,
): AsyncImagePainter? {

    // Returns null until both the asset key and a measured size are known, so no request is built
    // at an undefined size.
    if (
        assetKey.isNullOrBlank() ||

        width == null ||
        height == null
    ) {
        return null
    }

    val context = LocalContext.current

    // Bumped whenever assets are reloaded, so the image is re-resolved and re-cached.
    val epoch by AssetReloadSignal.epoch.collectAsState()

    // Re-resolved on each reload epoch; a null source means no painter.
    val source = remember(
        assetKey,
        epoch,
    ) {
        detailImageSourceFromPath(assetKey)
    } ?: return null

    val cacheKey = source.cacheKey

    // Epoch and backgroundKey are part of the cache keys, so a reload or a different background
    // never reuses a stale memory or disk entry.
    val request = remember(
        cacheKey,
        backgroundKey,
        width,
        height,
        epoch,
    ) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(width, height)
            .memoryCacheKey(
                "detail-background-$backgroundKey-$cacheKey-$epoch",
            )
            .diskCacheKey(
                "detail-background-$backgroundKey-$cacheKey-$epoch",
            )
            .crossfade(false)
            .build()
    }

    return rememberAsyncImagePainter(
        model = request,
    )
}
