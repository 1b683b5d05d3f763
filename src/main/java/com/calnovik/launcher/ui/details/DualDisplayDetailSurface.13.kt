package com.calnovik.launcher.ui.details

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R

/**
 * Two theme-matched drawables are stacked: the card art first, then the frame with the slideshow
 * clipped inside it.
 */
@Composable
fun MediaCard(
    state: DualDisplayDetailState,
    slideImages: List<DetailImageSource>,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1.0f,
    // Bottom-left = card stays anchored to its bottom-left corner as scale changes.
    scaleOrigin: TransformOrigin = TransformOrigin(0f, 1f),
) {
    // With nothing to show, no card, frame or outline is composed at all.
    if (slideImages.isEmpty()) return
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    // Resources are looked up under the package of the generated R class, falling back to the
    // app's package when no package object is available, so lookups still match when the two
    // differ.
    val buildResourcePackageName = remember { R::class.java.`package`?.name ?: context.packageName }
    // Use the dark card art when the theme surface is dark.
    val isDarkOutlineTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f

    @Composable
    fun resolveDrawablePainter(
        isDarkOutlineTheme: Boolean,
        context: Context,
        inspectionMode: Boolean,
        buildResourcePackageName: String,
        lightResourceName: String,
        darkResourceName: String,
        previewLightResource: () -> Int,
        previewDarkResource: () -> Int,
    ): Painter {
        // Keyed on the theme and names so the by-name lookup reruns only when the chosen asset can
        // change; in inspection mode the id is unused, so 0 skips the lookup.
        val drawableResId = remember(isDarkOutlineTheme, inspectionMode, buildResourcePackageName, lightResourceName, darkResourceName) {
            if (inspectionMode) {
                0
            } else {
                // getIdentifier returns 0 when no drawable of that name exists in the package,
                // which the branch below treats as missing.
                context.resources.getIdentifier(
                    if (isDarkOutlineTheme) darkResourceName else lightResourceName,
                    "drawable",
                    buildResourcePackageName,
                )
            }
        }
        return if (inspectionMode) {
            // Previews can't look resources up by name, so use the direct ids.
            painterResource(if (isDarkOutlineTheme) previewDarkResource() else previewLightResource())
        } else if (drawableResId != 0) {
            painterResource(id = drawableResId)
        } else {
            // A missing asset falls back to a platform placeholder instead of throwing from
            // painterResource.
            painterResource(id = android.R.drawable.ic_menu_report_image)
        }
    }

    val cardDrawablePainter = resolveDrawablePainter(
        isDarkOutlineTheme = isDarkOutlineTheme,
        context = context,
        inspectionMode = inspectionMode,
        buildResourcePackageName = buildResourcePackageName,
        lightResourceName = "media_card_combined",
        darkResourceName = "media_card_dark_combined",
        previewLightResource = { R.drawable.media_card_combined },
        previewDarkResource = { R.drawable.media_card_dark_combined },
    )
    val framePainter = resolveDrawablePainter(
        isDarkOutlineTheme = isDarkOutlineTheme,
        context = context,
        inspectionMode = inspectionMode,
        buildResourcePackageName = buildResourcePackageName,
        lightResourceName = "media_card",
        darkResourceName = "media_card_dark",
        previewLightResource = { R.drawable.media_card },
        previewDarkResource = { R.drawable.media_card_dark },
    )
    val cornerRadius = 12.dp
    val cardShape = RoundedCornerShape(cornerRadius)
    val mediaCardHeight = 120.dp
    val frameHeight = 111.dp
    // Clamped so a caller cannot shrink the card below half size or grow it past 125%; for example
    // 2.0 becomes 1.25 and 0.3 becomes 0.5.
    val effectiveScaleFactor = scaleFactor.coerceIn(0.5f, 1.25f)
    Box(
        modifier = modifier
            .padding(start = 10.dp, bottom = 8.dp)
            .scaleFromOrigin(effectiveScaleFactor, scaleOrigin),
    ) {
        Box(
            modifier = Modifier
                .height(mediaCardHeight)
                .aspectRatio(16f / 9f),
        ) {
            Image(
                painter = cardDrawablePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        val mediaContentDescription = stringResource(R.string.dual_detail_media_preview_content_description, state.appName)
        // The frame is 9dp shorter than the card behind it; with the offset, the slideshow window
        // lands inside the card art.
        Box(
            modifier = Modifier
                .height(frameHeight)
                .aspectRatio(16f / 9f)
                // Asset-specific compositor offset.
                .offset(x = (-2.5).dp, y = (-15.5).dp),
        ) {
            Image(
                painter = framePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // Remembered per theme so drawWithCache gets the same lambda across recompositions and
            // keeps its cached draw state; a new lambda would invalidate the cache every time.
            val drawMediaContent: CacheDrawScope.() -> DrawResult = remember(isDarkOutlineTheme) {
                {
                    onDrawWithContent {
                        drawContent()
                        // The outline is drawn after the content so it sits on top of the clipped
                        // slide, using the same 12dp radius as the clip so the two edges line up.
                        drawRoundRect(
                            color = if (isDarkOutlineTheme) Color.White.copy(alpha = 0.12f) else Color.Black.copy(alpha = 0.12f),
                            cornerRadius = CornerRadius(cornerRadius.toPx()),
                            style = Stroke(width = 1.dp.toPx()),
                        )
                    }
                }
            }
            // The slideshow fills the frame box and is clipped to the rounded shape, so cropped
            // images never spill past the corners.
            AssetSlideshow(
                slideImages,
                mediaContentDescription,
                Modifier
                    .matchParentSize()
                    .offset(x = 0.dp, y = 0.dp)
                    .clip(cardShape)
                    .drawWithCache(drawMediaContent),
                ContentScale.Crop,
            )
        }
    }
}
