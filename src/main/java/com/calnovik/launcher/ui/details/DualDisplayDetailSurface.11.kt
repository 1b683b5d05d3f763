package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import kotlin.text.startsWith

// Picks the hero or title painter, keeps the last successful painters across reloads,
// and renders the matching visual (or the console layout / fallback content).
@Composable
private fun HeroLogo(
    state: DualDisplayDetailState,
    widthFraction: Float,
    maxHeight: Dp,
    availableWidth: Dp,
    titleImage: DetailImageSource,
    modifier: Modifier = Modifier
) {
    val baseHeroPainter = rememberHeroPainter(
        state = state,
        widthFraction = widthFraction,
        maxHeight = maxHeight,
        availableWidth = availableWidth
    )
    val basePainterState = baseHeroPainter?.state
    val titlePainter = rememberTitlePainter(
        source = titleImage,
        widthFraction = widthFraction,
        maxHeight = maxHeight,
        availableWidth = availableWidth
    )
    val titlePainterState = titlePainter?.state
    var frameState by remember { mutableStateOf(DetailVisualFrameState()) }

    // Keyed on both the painter and its state, so the cache updates when an existing painter
    // reaches Success, not only when a new painter object is created.
    LaunchedEffect(baseHeroPainter, basePainterState) {
        if (baseHeroPainter != null && basePainterState is AsyncImagePainter.State.Success) {
            // The copy keeps whatever title painter is already cached, so hero and title caches
            // update independently.
            frameState = frameState.copy(lastSuccessfulHeroPainter = baseHeroPainter)
        }
    }
    LaunchedEffect(titlePainter, titlePainterState) {
        if (titlePainter != null && titlePainterState is AsyncImagePainter.State.Success) {
            frameState = frameState.copy(lastSuccessfulTitlePainter = titlePainter)
        }
    }

    // A null painter never counts as loading, so a missing hero source falls through to null
    // rather than to the cached painter.
    val baseHeroLoading = baseHeroPainter != null &&
        (basePainterState is AsyncImagePainter.State.Loading || basePainterState is AsyncImagePainter.State.Empty)
    val titleLoading = titlePainter != null &&
        (titlePainterState is AsyncImagePainter.State.Loading || titlePainterState is AsyncImagePainter.State.Empty)
    val baseHeroSuccess = basePainterState is AsyncImagePainter.State.Success
    // A cached hero painter is shown only while the current request is Loading or Empty. An Error
    // state, or no request at all, yields null and drops the cached image instead of showing stale
    // art.
    val stableHeroPainter = when {
        baseHeroSuccess -> baseHeroPainter
        baseHeroLoading -> frameState.lastSuccessfulHeroPainter
        else -> null
    }
    val titleSuccess = titlePainterState is AsyncImagePainter.State.Success
    val stableTitlePainter = when {
        titleSuccess -> titlePainter
        titleLoading -> frameState.lastSuccessfulTitlePainter
        else -> null
    }
    // Live successes win over cached painters, and hero beats title at each tier. For example, a
    // cached hero with a freshly loaded title yields "title_live", so the title image replaces the
    // older hero.
    val renderPath = when {
        baseHeroSuccess -> "hero_live"
        titleSuccess -> "title_live"
        stableHeroPainter != null -> "hero_cached"
        stableTitlePainter != null -> "title_cached"
        else -> "fallback"
    }
    val payload = HeroVisualPayload(
        appId = state.appId,
        appName = state.appName,
        fallbackIcon = state.fallbackIcon,
        heroPainter = stableHeroPainter,
        titlePainter = stableTitlePainter,
        renderPath = renderPath
    )
    // The console layout takes over before any Box is laid out, and it receives the same payload,
    // so it uses the same render-path rules.
    if (state.useConsoleHeroLayout || (!state.showMediaCard && state.makeTitleBigger)) {
        DetailRenderPathLogger("ConsoleHero", state.appId, payload.renderPath)
        ConsoleHeroLogo(payload = payload, modifier = modifier)
        return
    }
    DetailRenderPathLogger("HeroLogo", state.appId, payload.renderPath)
    Box(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(maxHeight)
            .clip(HeroShape)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Each branch checks both the path prefix and a non-null painter, so a path that names a
        // painter that is missing falls through to the fallback content instead of failing.
        when {
            payload.renderPath.startsWith("hero") && payload.heroPainter != null -> {
                Image(
                    painter = payload.heroPainter,
                    contentDescription = payload.appName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            payload.renderPath.startsWith("title") && payload.titlePainter != null -> {
                Image(
                    painter = payload.titlePainter,
                    contentDescription = payload.appName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight),
                    contentScale = ContentScale.Fit
                )
            }
            else -> {
                HeroFallbackContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight)
                        .padding(32.dp),
                    appId = payload.appId,
                    appName = payload.appName,
                    icon = payload.fallbackIcon
                )
            }
        }
    }
}

/**
 * Defined once at file level, so the same shape instance is reused on every recomposition.
 */
private val HeroShape = RoundedCornerShape(32.dp)
