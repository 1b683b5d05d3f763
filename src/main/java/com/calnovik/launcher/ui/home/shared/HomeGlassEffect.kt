/*
 * Paints the home screen's frosted-glass look as Compose modifiers: an optional Haze blur of what
 * lies behind, a layered gradient fill clipped to a shape, and a border stroke. Two composition
 * locals supply a performance config and a global blur radius, and resolveEffectiveBlurRadius
 * combines them with each requested radius. A blur is added only when a HazeState is passed and
 * that radius comes out above zero. Inside drawWithCache, buildCachedGlassBackgroundBrushes makes
 * the gradient layers once per draw size, and drawCachedGlassBackground paints them each frame;
 * drawGlassBackground paints the same layers directly without caching.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeChild

private const val DEFAULT_HOME_GLASS_BLUR_MULTIPLIER = 0.85f

/**
 * Static local read by both modifiers; its blurEnabled and blurMultiplier feed
 * resolveEffectiveBlurRadius, so providing a different config changes every glass blur below the
 * provider.
 */
val LocalHomeGlassPerformanceConfig = staticCompositionLocalOf {
    HomeGlassPerformancePresets.Default
}

/**
 * Default 8dp is also the baseline resolveEffectiveBlurRadius divides by, so providing 8dp leaves
 * requested radii unchanged and 16dp doubles them.
 */
val LocalHomeGlassBlurRadius = staticCompositionLocalOf {
    8.dp
}

/**
 * Builds new brushes on every call and fills the whole draw area with them, unclipped; its
 * colours, stops, centres and alphas match buildCachedGlassBackgroundBrushes, so a change to one
 * must be made in both to keep the two paths looking alike.
 */
fun DrawScope.drawGlassBackground(useDarkBackground: Boolean) {
    if (useDarkBackground) {
        drawRect(
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFF575757).copy(alpha = 0.2f),
                    Color(0xFF808080).copy(alpha = 0.8f),
                ),
            ),
            alpha = 0.25f,
        )
        // Radius is the distance from the centre (0.55w, 0.2h) to (1.2w, 1.2h); for a 100x200 area
        // that is from (55, 40) to (120, 240), about 210 px.
        drawRect(
            brush = Brush.radialGradient(
                colorStops = *arrayOf(
                    0.0f to Color(0xFF6EECFF).copy(alpha = 0.2f),
                    0.5f to Color(0xFF00FFF6).copy(alpha = 0.3f),
                    1.0f to Color(0xFF41FFF2).copy(alpha = 0.1f),
                ),
                center = Offset(x = size.width * 0.55f, y = size.height * 0.2f),
                radius = (Offset(x = size.width * 1.2f, y = size.height * 1.2f) - Offset(
                    x = size.width * 0.55f,
                    y = size.height * 0.2f,
                )).getDistance(),
            ),
            alpha = 0.2f,
        )
        drawRect(
            brush = Brush.radialGradient(
                colorStops = *arrayOf(
                    0.0f to Color(0xFF674FDD).copy(alpha = 0.4f),
                    0.5f to Color(0xFF674FDD).copy(alpha = 0.1f),
                    1.0f to Color(0xFF674FDD).copy(alpha = 0.1f),
                ),
                center = Offset(x = size.width * 0.2f, y = size.height * 0.5f),
                radius = (Offset(x = size.width * -0.1f, y = size.height * 0.1f) - Offset(
                    x = size.width * 0.2f,
                    y = size.height * 0.5f,
                )).getDistance(),
            ),
            alpha = 0.3f,
        )
    } else {
        // No alpha argument, so this single layer draws at full alpha and only the colours' own
        // 0.55 and 0.65 alphas apply.
        drawRect(
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFFF2F4F7).copy(alpha = 0.55f),
                    Color(0xFFE6E9EE).copy(alpha = 0.65f),
                ),
            ),
        )
    }
}

/**
 * The glass background's layers for one size; light mode has only the primary layer.
 */
private data class CachedGlassBackgroundBrushes(
    val primary: Brush,
    val secondary: Brush? = null,
    val tertiary: Brush? = null,
    val primaryAlpha: Float = 1f,
    val secondaryAlpha: Float = 1f,
    val tertiaryAlpha: Float = 1f,
)

/**
 * Radial centres and radii are computed in pixels from brushSize, so the result holds only for
 * that size and must be rebuilt when it changes; both modifiers do this inside drawWithCache,
 * which reruns when the size changes. Dark mode gives three layers with alphas 0.25, 0.2 and 0.3,
 * and light mode gives one layer with the default alphas of 1.
 */
private fun buildCachedGlassBackgroundBrushes(
    isDarkBackground: Boolean,
    brushSize: Size,
): CachedGlassBackgroundBrushes {
    if (isDarkBackground) {
        val primary = Brush.linearGradient(
            listOf(
                Color(0xFF575757).copy(alpha = 0.2f),
                Color(0xFF808080).copy(alpha = 0.8f),
            ),
        )
        val secondaryCenter = Offset(x = brushSize.width * 0.55f, y = brushSize.height * 0.2f)
        val secondary = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to Color(0xFF6EECFF).copy(alpha = 0.2f),
                0.5f to Color(0xFF00FFF6).copy(alpha = 0.3f),
                1.0f to Color(0xFF41FFF2).copy(alpha = 0.1f),
            ),
            center = secondaryCenter,
            radius = (Offset(x = brushSize.width * 1.2f, y = brushSize.height * 1.2f) - secondaryCenter).getDistance(),
        )
        // Radius reaches from (0.2w, 0.5h) up-left to (-0.1w, 0.1h); for a 100x200 area that is
        // from (20, 100) to (-10, 20), about 85 px.
        val tertiaryCenter = Offset(x = brushSize.width * 0.2f, y = brushSize.height * 0.5f)
        val tertiary = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to Color(0xFF674FDD).copy(alpha = 0.4f),
                0.5f to Color(0xFF674FDD).copy(alpha = 0.1f),
                1.0f to Color(0xFF674FDD).copy(alpha = 0.1f),
            ),
            center = tertiaryCenter,
            radius = (Offset(x = brushSize.width * -0.1f, y = brushSize.height * 0.1f) - tertiaryCenter).getDistance(),
        )
        return CachedGlassBackgroundBrushes(
            primary = primary,
            secondary = secondary,
            tertiary = tertiary,
            primaryAlpha = 0.25f,
            secondaryAlpha = 0.2f,
            tertiaryAlpha = 0.3f,
        )
    }

    return CachedGlassBackgroundBrushes(
        primary = Brush.linearGradient(
            listOf(
                Color(0xFFF2F4F7).copy(alpha = 0.55f),
                Color(0xFFE6E9EE).copy(alpha = 0.65f),
            ),
        ),
    )
}

/**
 * Layers are painted in order, primary first, so later ones sit on top; a null secondary or
 * tertiary is skipped, so light mode draws one rect.
 */
private fun DrawScope.drawCachedGlassBackground(brushes: CachedGlassBackgroundBrushes) {
    drawRect(brush = brushes.primary, alpha = brushes.primaryAlpha)
    brushes.secondary?.let { drawRect(brush = it, alpha = brushes.secondaryAlpha) }
    brushes.tertiary?.let { drawRect(brush = it, alpha = brushes.tertiaryAlpha) }
}

/**
 * Scales the request by global/8dp and then by the clamped multiplier: a request of 8dp, a global
 * of 12dp and a multiplier of 0.5 give 8 × 1.5 = 12dp, then 6dp. A zero, negative or disabled
 * result comes back as 0dp, and callers then leave out hazeChild.
 */
private fun resolveEffectiveBlurRadius(
    requestedBlurRadius: Dp,
    globalBlurRadius: Dp,
    performanceConfig: HomeGlassPerformanceConfig,
): Dp {
    if (!performanceConfig.blurEnabled) {
        return 0.dp
    }

    // The global radius scales relative to the default of 8dp.
    val globalScale = (globalBlurRadius.value / 8f).coerceAtLeast(0f)
    // Clamping to 0..1 lets the config only shrink or remove the blur; a multiplier of 1.4 acts as
    // 1.
    val performanceScale = performanceConfig.blurMultiplier.coerceIn(0f, 1f)
    return (requestedBlurRadius.value * globalScale).dp * performanceScale
}

/**
 * hazeChild comes first in the chain, then the drawing from onDrawBehind, which sits under the
 * content. The border is built from cornerRadius and not from the shape, so its corners match the
 * fill only when the two radii agree.
 */
@Composable
fun Modifier.homeGlassPanelEffect(
    useDarkBackground: Boolean,
    shape: Shape,
    hazeState: HazeState? = null,
    cornerRadius: Dp = 20.dp,
    blurRadius: Dp = 8.dp,
    tintAlpha: Float = 0.08f,
    borderWidth: Dp = 3.dp,
): Modifier {
    val borderColor = if (useDarkBackground) {
        Color(0xFF717171).copy(alpha = 0.5f)
    } else {
        Color.White.copy(alpha = 0.5f)
    }
    // Tint reaches only HazeStyle, so when no blur is added tintAlpha has no visible effect.
    val tint = if (useDarkBackground) {
        Color.Black.copy(alpha = tintAlpha)
    } else {
        Color.White.copy(alpha = tintAlpha)
    }
    val performanceConfig = LocalHomeGlassPerformanceConfig.current
    val globalBlurRadius = LocalHomeGlassBlurRadius.current
    val effectiveBlurRadius = resolveEffectiveBlurRadius(
        requestedBlurRadius = blurRadius,
        globalBlurRadius = globalBlurRadius,
        performanceConfig = performanceConfig,
    )

    return this
        .then(
            if (hazeState != null && effectiveBlurRadius > 0.dp) {
                Modifier.hazeChild(
                    state = hazeState,
                    shape = shape,
                    style = HazeStyle(
                        tint = tint,
                        blurRadius = effectiveBlurRadius,
                    ),
                )
            } else {
                Modifier
            },
        )
        .drawWithCache {
            // Brushes, stroke width, paths and clip are made once per cache pass here, and
            // onDrawBehind only replays them each frame.
            val cachedBackgroundBrushes = buildCachedGlassBackgroundBrushes(
                isDarkBackground = useDarkBackground,
                brushSize = size,
            )
            val strokeWidthPx = borderWidth.toPx()
            val inset = strokeWidthPx / 2f
            val radius = cornerRadius.toPx()
            // A zero or negative borderWidth gives no path, so no border is drawn.
            val borderPath = if (strokeWidthPx > 0f) {
                Path().apply {
                    // The open path starts at the bottom-left, runs up the left edge, arcs over
                    // both top corners and ends at the bottom-right; there is no bottom edge, so
                    // the lower corners stay square. The inset of half a stroke keeps the stroke
                    // inside the bounds: with a 6px stroke the inset is 3px, so with a 40px radius
                    // the first arc's rect is (3,3) to (77,77).
                    moveTo(inset, size.height)
                    lineTo(inset, radius)
                    // Sweeps from 180 degrees (left) through 90 to the top; forceMoveTo = false
                    // joins the arc to the line before it.
                    arcTo(
                        rect = Rect(
                            left = inset,
                            top = inset,
                            right = radius * 2 - inset,
                            bottom = radius * 2 - inset,
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )
                    lineTo(size.width - radius, inset)
                    arcTo(
                        rect = Rect(
                            left = size.width - radius * 2 + inset,
                            top = inset,
                            right = size.width - inset,
                            bottom = radius * 2 - inset,
                        ),
                        startAngleDegrees = 270f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )
                    lineTo(size.width - inset, size.height)
                }
            } else {
                null
            }
            // Rectangle and Rounded outlines become a new Path, and a Generic outline reuses the
            // shape's own path.
            val clipPath = when (val outline = shape.createOutline(size, layoutDirection, this@drawWithCache)) {
                is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
                is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                is Outline.Generic -> outline.path
            }

            onDrawBehind {
                val canvas = drawContext.canvas
                val previousSize = drawContext.size

                // Only the background is drawn under the clip; after restore, the border is drawn
                // unclipped and can cover the shape's edge.
                canvas.save()
                drawContext.transform.clipPath(clipPath, ClipOp.Intersect)
                drawCachedGlassBackground(cachedBackgroundBrushes)
                canvas.restore()
                // Puts back the size read before the save, so the border drawing that follows uses
                // the same bounds as the background.
                drawContext.size = previousSize

                borderPath?.let { path ->
                    drawPath(
                        path = path,
                        color = borderColor,
                        style = Stroke(width = strokeWidthPx),
                    )
                }
            }
        }
}

/**
 * Differs from homeGlassPanelEffect by an optional clip of the content to the shape and a border
 * that follows the shape's own outline on all sides.
 */
@Composable
fun Modifier.homeGlassShapeEffect(
    useDarkBackground: Boolean,
    shape: Shape,
    hazeState: HazeState? = null,
    blurRadius: Dp = 8.dp,
    tintAlpha: Float = 0.08f,
    borderWidth: Dp = 3.dp,
    clipToShape: Boolean = true,
): Modifier {
    val borderColor = if (useDarkBackground) {
        Color(0xFF717171).copy(alpha = 0.45f)
    } else {
        Color.White.copy(alpha = 0.45f)
    }
    val tint = if (useDarkBackground) {
        Color.Black.copy(alpha = tintAlpha)
    } else {
        Color.White.copy(alpha = tintAlpha)
    }
    val performanceConfig = LocalHomeGlassPerformanceConfig.current
    val globalBlurRadius = LocalHomeGlassBlurRadius.current
    val effectiveBlurRadius = resolveEffectiveBlurRadius(
        requestedBlurRadius = blurRadius,
        globalBlurRadius = globalBlurRadius,
        performanceConfig = performanceConfig,
    )

    return this
        .then(
            if (hazeState != null && effectiveBlurRadius > 0.dp) {
                Modifier.hazeChild(
                    state = hazeState,
                    shape = shape,
                    style = HazeStyle(
                        tint = tint,
                        blurRadius = effectiveBlurRadius,
                    ),
                )
            } else {
                Modifier
            },
        )
        .then(if (clipToShape) Modifier.clip(shape) else Modifier)
        .drawWithCache {
            val cachedBackgroundBrushes = buildCachedGlassBackgroundBrushes(
                isDarkBackground = useDarkBackground,
                brushSize = size,
            )
            val strokePx = borderWidth.toPx()
            // Stroke is built once per cache pass; a zero or negative width gives null and no
            // border.
            val borderStroke = if (strokePx > 0f) Stroke(width = strokePx) else null
            val outline = shape.createOutline(size, layoutDirection, this@drawWithCache)
            val clipPath = when (outline) {
                is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
                is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                is Outline.Generic -> outline.path
            }

            // Unlike the panel effect, the border below is drawn before restore, inside the clip,
            // so the half of the stroke outside the outline is cut off; a 3dp border shows about
            // 1.5dp inside the edge.
            onDrawBehind {
                val canvas = drawContext.canvas
                val previousDrawSize = drawContext.size
                canvas.save()
                drawContext.transform.clipPath(clipPath, ClipOp.Intersect)
                drawCachedGlassBackground(cachedBackgroundBrushes)

                // A rectangle outline is stroked with drawRect over the full draw size; rounded
                // outlines reuse clipPath, and generic outlines reuse the outline's path.
                borderStroke?.let { stroke ->
                    when (outline) {
                        is Outline.Rectangle -> drawRect(
                            color = borderColor,
                            style = stroke,
                        )

                        is Outline.Rounded -> drawPath(
                            path = clipPath,
                            color = borderColor,
                            style = stroke,
                        )

                        is Outline.Generic -> drawPath(
                            path = outline.path,
                            color = borderColor,
                            style = stroke,
                        )
                    }
                }

                // Restore ends the clip only after both the background and the border are drawn.
                canvas.restore()
                drawContext.size = previousDrawSize
            }
        }
}
