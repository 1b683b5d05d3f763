package com.calnovik.launcher.ui.details

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.launcher.ui.common.BackgroundVideo
import com.calnovik.launcher.ui.theme.ThemePreviewController
import com.calnovik.launcher.ui.theme.findCustomThemeAsset
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.settings.ThemeMode
import kotlin.math.min

@Composable
private fun DashboardBackground(
    appId: String?,
    painter: AsyncImagePainter?,
    heroImageKey: String?,
    fallbackName: String?,
    assetImages: List<DetailImageSource>,
    themeMode: ThemeMode,
    customThemeName: String?,
    disableThemeVideos: Boolean,
    backgroundSkrimOpacity: Float,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val preview by DetailBackgroundPreviewController.preview.collectAsState()
    // An active single preview suppresses the carousel. Otherwise the passed asset images drive
    // the slideshow.
    val previewCarousel = remember(preview, assetImages) {
        if (preview != null) emptyList() else assetImages
    }
    val previewDraft by ThemePreviewController.previewThemeDraft.collectAsState()
    val previewName by ThemePreviewController.previewThemeName.collectAsState()
    val effectiveDraft = previewDraft
    val effectiveName = previewName ?: customThemeName
    val isDarkTheme = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    val placeholderPainter = painterResource(
        id = if (isDarkTheme) R.drawable.detaildarkdots else R.drawable.detaildots
    )
    val previewVideoUri = preview?.takeIf { it.isVideo }?.uri
    val previewImageSource = preview?.takeIf { !it.isVideo }
    val previewImagePainter = previewImageSource?.let { source ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(source.uri)
                .crossfade(false)
                .build()
        )
    }
    // Dark mode falls back to the light variants when no dark asset exists. Light mode never uses
    // the dark ones.
    val draftSelection = remember(effectiveDraft, isDarkTheme) {
        effectiveDraft?.let {
            if (isDarkTheme) {
                it.detailDark ?: it.homeDark ?: it.detailLight ?: it.homeLight
            } else {
                it.detailLight ?: it.homeLight
            }
        }
    }
    // Draft videos are skipped when theme videos are disabled. A draft image is used only for
    // non-video selections, so a disabled video leaves no draft image either.
    val draftVideoUri = draftSelection?.takeIf { it.isVideo && !disableThemeVideos }?.uri
    val draftImageSource = draftSelection?.takeIf { !it.isVideo }
    val draftImagePainter = draftImageSource?.let { source ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(source.uri)
                .crossfade(false)
                .build()
        )
    }
    // The prefixes are tried in list order, so detail-specific and dark variants win over home and
    // light ones.
    val themeVideoAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAssetByPrefix(
            context,
            effectiveName,
            if (isDarkTheme) {
                listOf(
                    "detail_background_dark",
                    "home_background_dark",
                    "detail_background",
                    "home_background"
                )
            } else {
                listOf("detail_background", "home_background")
            },
            customThemeVideoExtensions()
        )
    }
    val themeVideoUri = themeVideoAsset?.let(Uri::fromFile)
    // Images are looked up only under detail prefixes, while videos also accept home backgrounds.
    val themeImageAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAssetByPrefix(
            context,
            effectiveName,
            if (isDarkTheme) {
                listOf("detail_background_dark", "detail_background")
            } else {
                listOf("detail_background")
            },
            customThemeImageExtensions()
        )
    }
    val themeImagePainter = themeImageAsset?.let { assetFile ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(assetFile)
                .crossfade(false)
                .build()
        )
    }
    // Thumbnails are used only as the dim overlay source, as the last choice before the
    // placeholder.
    val themeThumbnailAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAsset(
            context,
            effectiveName,
            *if (isDarkTheme) {
                arrayOf("thumbnails/detail_background_dark.png", "thumbnails/detail_background.png")
            } else {
                arrayOf("thumbnails/detail_background.png")
            }
        )
    }
    val themeThumbnailPainter = themeThumbnailAsset?.let { assetFile ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(assetFile)
                .crossfade(false)
                .build()
        )
    }
    // The opacity is clamped to 0..1. Zero skips the dim overlay entirely.
    val dimAlpha = remember(backgroundSkrimOpacity) { backgroundSkrimOpacity.coerceIn(0f, 1f) }
    var frameState by remember { mutableStateOf(DetailVisualFrameState()) }

    val fallbackPainter = frameState.lastSuccessfulBackgroundPainter ?: placeholderPainter

    Box(modifier = modifier) {
        val isSlideshowActive = previewCarousel.isNotEmpty()
        // A preview video outranks a draft video, which outranks a theme video. Any video outranks
        // the slideshow and images in the payload choice below.
        val backgroundVideoUri = previewVideoUri
            ?: draftVideoUri
            ?: themeVideoUri.takeIf { !disableThemeVideos }

        // The priority order is preview, then draft, then theme image, then the caller's painter.
        val liveImagePainter = previewImagePainter
            ?: draftImagePainter
            ?: themeImagePainter
            ?: painter
        val backgroundSourceState = liveImagePainter?.state
        val dashboardPayload = when {
            backgroundVideoUri != null -> DashboardVisualPayload.Video(
                uri = backgroundVideoUri,
                cachedPainter = frameState.lastSuccessfulBackgroundPainter
            )
            isSlideshowActive -> DashboardVisualPayload.Slideshow(
                images = previewCarousel,
                fallbackPainter = fallbackPainter,
                renderPath = if (frameState.lastSuccessfulBackgroundPainter != null) {
                    "slideshow_cached"
                } else {
                    "slideshow_live"
                }
            )
            liveImagePainter != null -> DashboardVisualPayload.Image(
                painter = when {
                    (backgroundSourceState is AsyncImagePainter.State.Loading ||
                        backgroundSourceState is AsyncImagePainter.State.Empty) &&
                        frameState.lastSuccessfulBackgroundPainter != null -> {
                        frameState.lastSuccessfulBackgroundPainter!!
                    }
                    else -> when (backgroundSourceState) {
                        is AsyncImagePainter.State.Success -> liveImagePainter
                        is AsyncImagePainter.State.Error -> placeholderPainter
                        else -> liveImagePainter
                    }
                },
                renderPath = when {
                    backgroundSourceState is AsyncImagePainter.State.Success -> "image_live"
                    backgroundSourceState is AsyncImagePainter.State.Loading &&
                        frameState.lastSuccessfulBackgroundPainter != null -> "image_cached_loading"
                    backgroundSourceState is AsyncImagePainter.State.Empty &&
                        frameState.lastSuccessfulBackgroundPainter != null -> "image_cached_loading"
                    backgroundSourceState is AsyncImagePainter.State.Loading -> "image_loading_fallback"
                    backgroundSourceState is AsyncImagePainter.State.Empty -> "image_loading_fallback"
                    backgroundSourceState is AsyncImagePainter.State.Error -> "image_error_fallback"
                    else -> "image_static"
                }
            )
            else -> DashboardVisualPayload.Fallback(painter = placeholderPainter)
        }

        // The source key reflects which tier supplied the image, so switching tiers crossfades
        // even when the URIs match.
        val dashboardSourceKey = when {
            previewImagePainter != null -> "override-image:${previewImageSource?.uri}"
            draftImagePainter != null -> "draft-image:${draftImageSource?.uri}"
            themeImagePainter != null -> "theme-image:${themeImageAsset?.absolutePath}"
            liveImagePainter != null -> {
                "hero-image:${heroImageKey ?: appId}"
            }
            else -> null
        }
        // The order here matches the payload order above: video first, then slideshow, then image
        // source, then the fallback, which is keyed by theme so a dark/light switch still
        // crossfades.
        val dashboardTransitionKey = when {
            backgroundVideoUri != null -> "video:$backgroundVideoUri"
            // The key joins every carousel item, so changing any image restarts the slideshow
            // transition.
            isSlideshowActive -> "slideshow:${previewCarousel.joinToString(separator = "|") { it.visualTransitionKey }}"
            else -> dashboardSourceKey ?: "fallback:$isDarkTheme"
        }
        // The payload is part of the remember key, so a state change under the same key, such as
        // Loading to Success, updates the content without a new crossfade. Only a new key value
        // animates.
        val dashboardTransition = remember(dashboardTransitionKey, dashboardPayload) {
            DashboardVisualTransition(key = dashboardTransitionKey, payload = dashboardPayload)
        }

        DetailRenderPathLogger(
            label = "DashboardBackground",
            backgroundId = appId,
            detail = "${dashboardPayload.renderPath}|$dashboardTransitionKey"
        )

        Crossfade(
            targetState = dashboardTransition,
            animationSpec = tween(350),
            label = "detailDashboardBackground"
        ) { transition ->
            val payload = transition.payload
            // Crossfade composes the outgoing and incoming transitions together. Only the current
            // one may write frameState, or the fading-out content would overwrite the cache with
            // stale painters.
            val isCurrentTransition = transition.key == dashboardTransition.key
            // Each new key starts slightly zoomed in and settles to 1x. The Animatable is keyed
            // per transition so a fading-out item keeps its own scale.
            val visualScale = remember(transition.key) { Animatable(1.08f) }

            LaunchedEffect(transition.key) {
                visualScale.animateTo(1f)
            }

            val imageContentModifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = visualScale.value
                    scaleY = visualScale.value
                }

            when (payload) {
                is DashboardVisualPayload.Image -> {
                    if (isCurrentTransition) {
                        LaunchedEffect(payload.painter, payload.renderPath) {
                            frameState = frameState.rememberPainter(
                                painter = payload.painter,
                                renderPath = payload.renderPath
                            )
                        }
                    }
                    Image(
                        painter = payload.painter,
                        contentDescription = fallbackName,
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop
                    )
                }
                is DashboardVisualPayload.Slideshow -> {
                    AssetSlideshow(
                        images = payload.images,
                        contentDescription = fallbackName,
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop,
                        fallbackPainter = payload.fallbackPainter,
                        onPainterChanged = { painter ->
                            if (isCurrentTransition) {
                                frameState = frameState.rememberPainter(
                                    painter = painter,
                                    renderPath = payload.renderPath
                                )
                            }
                        }
                    )
                }
                is DashboardVisualPayload.Video -> {
                    if (isCurrentTransition) {
                        // Keyed on the uri only, so the URI is recorded once per video. A cached
                        // painter from before the video is kept in frameState so a later image
                        // load can still show it.
                        LaunchedEffect(payload.uri) {
                            val nextFrameState = frameState.rememberUri(payload.uri)
                            frameState = if (payload.cachedPainter == null) {
                                nextFrameState
                            } else {
                                nextFrameState.copy(
                                    lastSuccessfulBackgroundPainter = payload.cachedPainter
                                )
                            }
                        }
                    }
                    // The last image is drawn under the video so nothing blank shows before the
                    // first frame.
                    if (payload.cachedPainter != null) {
                        Image(
                            painter = payload.cachedPainter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Rekeying on themeMode recreates the player when the mode changes.
                    key(payload.uri to themeMode) {
                        BackgroundVideo(
                            uri = payload.uri,
                            modifier = Modifier.fillMaxSize(),
                            showPoster = true
                        )
                    }
                }
                is DashboardVisualPayload.Fallback -> {
                    Image(
                        painter = payload.painter,
                        contentDescription = fallbackName,
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        if (dimAlpha > 0f) {
            val normalizedDim = dimAlpha.coerceIn(0f, 1f)
            // The dim layer uses a blurred-in copy of the theme art over the background color. The
            // preview and caller painters are not used here.
            val dimSourcePainter = draftImagePainter
                ?: themeImagePainter
                ?: themeThumbnailPainter
                ?: placeholderPainter

            // Offscreen compositing confines the DstIn mask below to this Box's own layers.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            ) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.background)
                )
                Image(
                    painter = dimSourcePainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alpha = 0.9f
                )
                // This is keyed only on normalizedDim because drawWithCache rebuilds the brush
                // itself whenever the size changes.
                val dimCutoutModifier = remember(normalizedDim) {
                    Modifier.drawWithCache {
                        val center = Offset(size.width / 2f, size.height / 2f)
                        val aspectScale = (size.width / size.height).coerceIn(1f, 1.75f)
                        val radius = min(size.width, size.height) * 0.85f
                        // Inside clearStop the overlay is cut away; it ramps up to opaque at solidStop.
                        val clearStop = (1f - normalizedDim).coerceIn(0f, 1f)
                        // Example: normalizedDim 0.4 gives clearStop 0.6 and solidStop 0.6 + 0.21
                        // = 0.81. The cap at 1 keeps solidStop inside the gradient range, and the
                        // floor at clearStop keeps the stops in ascending order.
                        val solidStop = ((0.35f * clearStop).coerceIn(0f, 1f) + clearStop)
                            .coerceIn(clearStop, 1f)
                        val ramp = solidStop - clearStop
                        // At full dim clearStop is 0, so the ramp stops would collapse onto 0. A
                        // solid white mask replaces them and keeps the overlay opaque everywhere.
                        val maskBrush = if (clearStop <= 0.001f) {
                            Brush.radialGradient(
                                0f to Color.White,
                                1f to Color.White,
                                center = center,
                                radius = radius
                            )
                        } else {
                            Brush.radialGradient(
                                0f to Color.Transparent,
                                clearStop to Color.Transparent,
                                clearStop + ramp * 0.33f to Color.White.copy(alpha = 0.25f),
                                clearStop + ramp * 0.66f to Color.White.copy(alpha = 0.7f),
                                solidStop to Color.White,
                                1f to Color.White,
                                center = center,
                                radius = radius
                            )
                        }
                        onDrawBehind {
                            // Stretching only horizontally, by width/height clamped to 1..1.75,
                            // turns the circular cutout into an ellipse on wide screens. A
                            // 1600x900 surface gets about 1.78, clamped to 1.75.
                            scale(scaleX = aspectScale, scaleY = 1f, pivot = center) {
                                // DstIn keeps the overlay only where the mask is opaque, punching
                                // a clear hole in the middle. It depends on the Offscreen
                                // compositing of the parent layer, because without it the blend
                                // would also erase whatever is drawn beneath this Box.
                                drawRect(brush = maskBrush, blendMode = BlendMode.DstIn)
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(dimCutoutModifier)
                )
            }
        }
    }
}
