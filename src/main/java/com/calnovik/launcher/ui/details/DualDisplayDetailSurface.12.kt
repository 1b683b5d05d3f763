package com.calnovik.launcher.ui.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.media.AssetReloadSignal
import kotlin.math.roundToInt

/**
 * Returns null when there is no hero path, no resolvable source or no usable size, so callers can
 * fall back to other content.
 */
@Composable
private fun rememberHeroPainter(
    state: DualDisplayDetailState,
    scale: Float,
    height: Dp,
    width: Dp,
): AsyncImagePainter? {
    if (state.heroUri.isNullOrBlank()) return null
    val context = LocalContext.current
    val assetEpoch by AssetReloadSignal.epoch.collectAsState()
    // Re-resolving on epoch change lets a replaced asset at the same path be picked up; a null
    // source yields no painter.
    val source = remember(state.heroUri, assetEpoch) {
        detailImageSourceFromPath(state.heroUri)
    } ?: return null
    val density = LocalDensity.current
    // Only the width is multiplied by scale, so e.g. width 200.dp at scale 1.5 on a 2x density
    // asks for 600 px wide while the height stays unscaled.
    val targetWidthPx = remember(width, scale, density) {
        if (width > 0.dp && width.value.isFinite()) {
            // Rounding can reach zero for tiny positive sizes; coerceAtLeast(1) keeps zero
            // reserved for the invalid case tested below.
            with(density) { (width.value * scale).dp.toPx().roundToInt().coerceAtLeast(1) }
        } else {
            0
        }
    }
    val targetHeightPx = remember(height, density) {
        if (height > 0.dp && height.value.isFinite()) {
            with(density) { height.toPx().roundToInt().coerceAtLeast(1) }
        } else {
            0
        }
    }
    // A zero size means the width or height was non-positive or non-finite; no request is built
    // then, so the caller gets null rather than an unsized image load.
    if (targetWidthPx == 0 || targetHeightPx == 0) return null
    // The epoch is in both the remember keys and the cache keys, so a reload signal forces a fresh
    // load instead of a cached hero image.
    val heroRequest = remember(source.cacheKey, state.appId, targetWidthPx, targetHeightPx, assetEpoch) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(targetWidthPx, targetHeightPx)
            .memoryCacheKey("hero-${state.appId}-${source.cacheKey}-$assetEpoch")
            .diskCacheKey("hero-${state.appId}-${source.cacheKey}-$assetEpoch")
            .crossfade(false)
            .build()
    }
    return rememberAsyncImagePainter(heroRequest)
}

@Composable
private fun rememberTitlePainter(
    source: DetailImageSource?,
    scale: Float,
    height: Dp,
    width: Dp,
): AsyncImagePainter? {
    if (source == null) return null
    val context = LocalContext.current
    val assetEpoch by AssetReloadSignal.epoch.collectAsState()
    val density = LocalDensity.current
    val targetWidthPx = remember(width, scale, density) {
        if (width > 0.dp && width.value.isFinite()) {
            with(density) { (width.value * scale).dp.toPx().roundToInt().coerceAtLeast(1) }
        } else 0
    }
    val targetHeightPx = remember(height, density) {
        if (height > 0.dp && height.value.isFinite()) {
            with(density) { height.toPx().roundToInt().coerceAtLeast(1) }
        } else 0
    }
    if (targetWidthPx == 0 || targetHeightPx == 0) return null
    val titleRequest = remember(source, targetWidthPx, targetHeightPx, assetEpoch) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(targetWidthPx, targetHeightPx)
            .memoryCacheKey("title-${source.cacheKey.hashCode()}-$targetWidthPx-$targetHeightPx-$assetEpoch")
            .diskCacheKey("title-${source.cacheKey.hashCode()}-$targetWidthPx-$targetHeightPx-$assetEpoch")
            .crossfade(false)
            .build()
    }
    return rememberAsyncImagePainter(titleRequest)
}

@Composable
private fun HeroFallbackContent(
    modifier: Modifier = Modifier,
    appId: String,
    appName: String,
    fallbackIcon: ImageVector? = null,
) {
    if (fallbackIcon != null) {
        // A fully transparent surface still clips the icon to the rounded shape and gives it a
        // fixed 180.dp box.
        Surface(
            modifier = modifier.size(180.dp),
            shape = RoundedCornerShape(28.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
        ) {
            Icon(
                imageVector = fallbackIcon,
                contentDescription = appName,
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxSize(),
            )
        }
    } else {
        AppIcon(
            packageName = appId,
            appName = appName,
            size = 180.dp,
            shape = RoundedCornerShape(28.dp),
            contentScale = ContentScale.Fit,
            modifier = modifier,
        )
    }
}
