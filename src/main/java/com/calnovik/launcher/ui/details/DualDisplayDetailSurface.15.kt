package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.media.AssetReloadSignal
import java.io.File
import kotlinx.coroutines.delay

// Lists the files in the given directories named "<baseName>.<extension>",
// where extension is a regex alternation such as "png|jpg".
private fun collectSingleAssets(
    directories: List<File>,
    baseName: String,
    extension: String,
): List<File> {
    if (directories.isEmpty()) return emptyList()
    // baseName is inserted unescaped, so regex metacharacters in it act as patterns; matching
    // ignores case, so "Hero.PNG" matches baseName "hero" with "png|jpg".
    val singleRegex = "^$baseName\\.($extension)$".toRegex(RegexOption.IGNORE_CASE)
    // listFiles returns null for a missing or unreadable directory, which mapNotNull drops.
    return directories.mapNotNull { dir ->
        dir.listFiles { file -> singleRegex.matches(file.name) }?.toList()
    }.flatten()
}

// Cycles through the usable images, showing the last loaded frame or the
// fallback painter while the current image is not ready.
@Composable
private fun AssetSlideshow(
    images: List<DetailImageSource>,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    slideDurationMillis: Long = 6_000L,
    fallbackPainter: Painter? = null,
    onFrameReady: ((Painter) -> Unit)? = null,
) {
    val usableImages = remember(images) { images.filter { it.isUsable() } }
    if (usableImages.isEmpty()) {
        if (fallbackPainter != null) {
            Image(
                painter = fallbackPainter,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,
            )
        } else {
            Box(modifier = modifier)
        }
        return
    }
    val reloadEpoch by AssetReloadSignal.epoch.collectAsState()
    val imageCount = usableImages.size
    var currentIndex by remember(usableImages) { mutableIntStateOf(0) }
    var lastSuccessfulPainter by remember(usableImages) { mutableStateOf(fallbackPainter) }
    LaunchedEffect(usableImages, slideDurationMillis) {
        val count = imageCount
        // A single image never advances; the index is pinned to zero and the effect ends without
        // looping.
        if (count <= 1) {
            currentIndex = 0
            return@LaunchedEffect
        }
        delay(slideDurationMillis)
        while (true) {
            // With count 3 the index runs 0, 1, 2, 0, each held for slideDurationMillis.
            currentIndex = (currentIndex + 1) % count
            delay(slideDurationMillis)
        }
    }
    // currentIndex can briefly exceed the list when usableImages shrinks before the remembered
    // index resets; the fallback covers that frame.
    val current = usableImages.getOrNull(currentIndex) ?: run {
        val fallback = lastSuccessfulPainter ?: fallbackPainter
        if (fallback != null) {
            Image(
                painter = fallback,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,
            )
        } else {
            Box(modifier = modifier.fillMaxSize())
        }
        return
    }
    val context = LocalContext.current
    val key = reloadEpoch
    // The reload epoch is part of both the remember key and the cache keys, so bumping
    // AssetReloadSignal forces a fresh request that bypasses entries cached under the previous
    // epoch.
    val request = remember(current, key) {
        ImageRequest.Builder(context)
            .data(current.data)
            .size(coil.size.Size.ORIGINAL)
            .memoryCacheKey("asset-${current.cacheKey.hashCode()}-$reloadEpoch")
            .diskCacheKey("asset-${current.cacheKey.hashCode()}-$reloadEpoch")
            .crossfade(false)
            .build()
    }
    val painter = rememberAsyncImagePainter(model = request)
    val state = painter.state
    // Until the current image succeeds, the previous successful frame stays on screen, so a slide
    // change or reload shows the last image rather than a blank.
    val paintToShow = when (state) {
        is AsyncImagePainter.State.Success -> painter
        else -> lastSuccessfulPainter ?: fallbackPainter
    }
    // Keyed on state so each transition to Success records the painter and notifies onFrameReady
    // once per successful load.
    LaunchedEffect(painter, state) {
        val success = state
        if (success is AsyncImagePainter.State.Success) {
            lastSuccessfulPainter = painter
            onFrameReady?.invoke(painter)
        }
    }
    if (paintToShow != null) {
        Image(
            painter = paintToShow,
            contentDescription = contentDescription,
            modifier = modifier.fillMaxSize(),
            contentScale = contentScale,
        )
    } else {
        Box(modifier = modifier.fillMaxSize())
    }
}
