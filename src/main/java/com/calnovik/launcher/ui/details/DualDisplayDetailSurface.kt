package com.calnovik.launcher.ui.details

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.io.File

private const val HeroWidthFraction = 0.62f

private val OverlayColor = Color.Black.copy(alpha = 0.20f)

private val PanelShape = RoundedCornerShape(20.dp)

private val HeroShape = RoundedCornerShape(32.dp)

private val HeroFallbackHeight = 360.dp

/**
 * Volatile gives visibility only; increments from several threads can still be lost, which is
 * tolerable for log sampling.
 */
@Volatile
private var detailAssetLogCounter = 0

private val DetailSurfaceReferenceSize = DpSize(width = 853.dp, height = 480.dp)

private const val DETAIL_ASSET_CACHE_MAX_ENTRIES = 320

private const val DETAIL_ASSET_LOG_SAMPLE_RATE = 16

private const val DETAIL_ASSET_LOG_TAG = "DetailAssetLoader"

private val FriendsAvatarSize = 55.dp

private val FriendsOverlap = 30.dp

// Access-ordered map that drops the least recently used entry once the limit is exceeded.
private val detailAssetCache = object : LinkedHashMap<String, DetailAssetCacheEntry>(
    DETAIL_ASSET_CACHE_MAX_ENTRIES,
    0.75f,
    true,
) {
    // Returning true evicts one entry per insert, so the map settles at exactly
    // DETAIL_ASSET_CACHE_MAX_ENTRIES entries.
    override fun removeEldestEntry(
        eldest: MutableMap.MutableEntry<String, DetailAssetCacheEntry>?,
    ): Boolean = size > DETAIL_ASSET_CACHE_MAX_ENTRIES
}

/**
 * Guards detailAssetCache, which is not thread-safe; access-ordered gets also mutate it, so reads
 * need the lock too.
 */
private val detailCacheLock = Any()

fun detailImageSourceFromPath(path: String?): DetailImageSource? {
    if (path.isNullOrBlank()) return null
    // Parsing failures are swallowed so a malformed string falls back to the plain-path branch.
    val uri = runCatching { Uri.parse(path) }.getOrNull()
    // A string with a scheme is treated as a URI; "file" URIs prefer a direct File when it exists,
    // other schemes always pass through unchecked.
    if (uri != null && !uri.scheme.isNullOrEmpty()) {
        if (uri.scheme == "file") {
            val file = uri.path?.let(::File)
            return if (file != null && file.exists()) FileDetailImageSource(file) else UriDetailImageSource(uri)
        }
        return UriDetailImageSource(uri)
    }
    // No scheme means a plain filesystem path; a missing file yields null rather than a source
    // that would fail later.
    val file = File(path)
    return if (file.exists()) FileDetailImageSource(file) else null
}

/**
 * File sources are rechecked because the file may be deleted after the source was built.
 */
private fun DetailImageSource.isUsable(): Boolean {
    return when (this) {
        is FileDetailImageSource -> file.exists()
        is UriDetailImageSource -> uri.scheme != null
    }
}

@Composable
private fun ConsoleHeroLogo(
    payload: HeroVisualPayload,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.background(Color.Transparent),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters: a "hero" render path wins over "title", and a missing painter
            // for the chosen path drops to the fallback instead of trying the other painter.
            when {
                payload.renderPath.startsWith("hero") && payload.heroPainter != null -> {
                    Image(
                        painter = payload.heroPainter,
                        contentDescription = payload.appName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                payload.renderPath.startsWith("title") && payload.titlePainter != null -> {
                    Image(
                        painter = payload.titlePainter,
                        contentDescription = payload.appName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                else -> {
                    HeroFallbackContent(
                        modifier = Modifier.fillMaxSize(),
                        appId = payload.appId,
                        appName = payload.appName,
                        icon = payload.fallbackIcon,
                    )
                }
            }
        }
    }
}

private val PrimaryContentColor: Color
    @Composable
    get() = MaterialTheme.colorScheme.onSurface
