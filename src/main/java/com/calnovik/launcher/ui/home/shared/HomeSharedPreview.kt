/*
 * Draws placeholder platform artwork as Compose painters, so previews can show icons and
 * backgrounds without real image assets. PreviewPlatformAssets provides two composition locals.
 * Each one turns a platform name into a remembered painter, or into null for names it does not
 * know. The icon painter draws a rounded tile with a cross and circles, all scaled from the canvas
 * size. The background painter fills a rounded diagonal gradient. Both painters are cached by
 * remember, so recomposition reuses the same instance while the key and colors stay unchanged.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Builds a generic controller-style icon whose shapes are all fractions of the draw size, so it
 * scales to any bounds; when secondaryButton is omitted, both buttons share the primary color.
 */
@Composable
fun rememberPreviewPlatformPainter(
    key: String,
    background: Color,
    primaryButton: Color,
    secondaryButton: Color = primaryButton
): Painter {
    // Any change to the key or to one of the three colors creates a new Painter; identical inputs
    // return the cached one.
    return remember(key, background, primaryButton, secondaryButton) {
        object : Painter() {
            /**
             * Unspecified intrinsic size means the painter has no preferred size and fills
             * whatever bounds its caller lays out.
             */
            override val intrinsicSize = Size.Unspecified

            override fun DrawScope.onDraw() {
                val minSide = size.minDimension
                // An empty or collapsed canvas draws nothing, which avoids shapes with zero or
                // negative size.
                if (minSide <= 0f) return@onDraw

                // The corner radius is a quarter of the shorter side; a 100x80 canvas has minSide
                // 80, so the radius is 20.
                val radius = minSide * 0.25f
                val cornerRadius = CornerRadius(radius, radius)
                drawRoundRect(
                    color = background,
                    size = size,
                    cornerRadius = cornerRadius
                )

                // Each arm of the cross is 0.32 of minSide long and 0.12 thick; at minSide 80 that
                // is 25.6 by 9.6. The cross is centered at 35% of the width and 55% of the height.
                val dpadSize = minSide * 0.32f
                val dpadThickness = minSide * 0.12f
                val dpadCenter = Offset(size.width * 0.35f, size.height * 0.55f)
                // Subtracting half the length in x and half the thickness in y centers the
                // horizontal bar on dpadCenter.
                drawRoundRect(
                    color = Color.White,
                    topLeft = Offset(
                        dpadCenter.x - dpadSize / 2f,
                        dpadCenter.y - dpadThickness / 2f
                    ),
                    size = Size(dpadSize, dpadThickness),
                    cornerRadius = CornerRadius(dpadThickness / 2f, dpadThickness / 2f)
                )
                // The vertical bar swaps the two dimensions, so both bars overlap at dpadCenter
                // and form a plus.
                drawRoundRect(
                    color = Color.White,
                    topLeft = Offset(
                        dpadCenter.x - dpadThickness / 2f,
                        dpadCenter.y - dpadSize / 2f
                    ),
                    size = Size(dpadThickness, dpadSize),
                    cornerRadius = CornerRadius(dpadThickness / 2f, dpadThickness / 2f)
                )

                // Button positions scale with width and height separately, but the radius uses
                // minSide, so on a wide canvas the circles move apart while keeping a round, fixed
                // size.
                val buttonRadius = minSide * 0.12f
                val buttonCenterA = Offset(size.width * 0.7f, size.height * 0.45f)
                val buttonCenterB = Offset(size.width * 0.82f, size.height * 0.6f)
                drawCircle(
                    color = primaryButton,
                    radius = buttonRadius,
                    center = buttonCenterA
                )
                drawCircle(
                    color = secondaryButton,
                    radius = buttonRadius,
                    center = buttonCenterB
                )

                drawCircle(
                    color = Color.White.copy(alpha = 0.5f),
                    radius = minSide * 0.06f,
                    center = Offset(size.width * 0.55f, size.height * 0.38f)
                )
            }
        }
    }
}

/**
 * Builds a rounded rectangle filled with a linear gradient through the given colors, cached by the
 * key and the color list.
 */
@Composable
fun rememberPreviewPlatformBackgroundPainter(
    key: String,
    colors: List<Color>
): Painter {
    return remember(key, colors) {
        object : Painter() {
            override val intrinsicSize = Size.Unspecified

            override fun DrawScope.onDraw() {
                if (size.width <= 0f || size.height <= 0f) return@onDraw
                val brush = Brush.linearGradient(colors)
                // The corner radius is fixed at 24dp, converted with the current density, so it
                // does not grow with the painter's size.
                val radius = 24.dp.toPx()
                drawRoundRect(
                    brush = brush,
                    size = size,
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
        }
    }
}

@Composable
fun PreviewPlatformAssets(content: @Composable () -> Unit) {
    // Names are trimmed and lowercased before matching, so " GBA " matches "gba"; the full name
    // and the short code share one key, and any other name yields null.
    CompositionLocalProvider(
        LocalPlatformIconProvider provides { platformName ->
            when (platformName.trim().lowercase()) {
                "game boy advance", "gba" -> rememberPreviewPlatformPainter(
                    key = "gba",
                    background = Color(0xFF5C6BC0),
                    primaryButton = Color(0xFFFFB300),
                    secondaryButton = Color(0xFF43A047)
                )
                "nintendo ds", "nds" -> rememberPreviewPlatformPainter(
                    key = "nds",
                    background = Color(0xFF90A4AE),
                    primaryButton = Color(0xFF29B6F6),
                    secondaryButton = Color(0xFFFFEE58)
                )
                "super nintendo", "snes" -> rememberPreviewPlatformPainter(
                    key = "snes",
                    background = Color(0xFF7E57C2),
                    primaryButton = Color(0xFFE53935),
                    secondaryButton = Color(0xFF1E88E5)
                )
                "playstation", "psx" -> rememberPreviewPlatformPainter(
                    key = "psx",
                    background = Color(0xFF455A64),
                    primaryButton = Color(0xFFEF5350),
                    secondaryButton = Color(0xFF26C6DA)
                )
                else -> null
            }
        },
        LocalPlatformBackgroundProvider provides { platformName ->
            when (platformName.trim().lowercase()) {
                "game boy advance", "gba" -> rememberPreviewPlatformBackgroundPainter(
                    key = "gba-bg",
                    colors = listOf(Color(0xFF283593), Color(0xFF7986CB))
                )
                "nintendo ds", "nds" -> rememberPreviewPlatformBackgroundPainter(
                    key = "nds-bg",
                    colors = listOf(Color(0xFF455A64), Color(0xFFB0BEC5))
                )
                "super nintendo", "snes" -> rememberPreviewPlatformBackgroundPainter(
                    key = "snes-bg",
                    colors = listOf(Color(0xFF512DA8), Color(0xFF9575CD))
                )
                "playstation", "psx" -> rememberPreviewPlatformBackgroundPainter(
                    key = "psx-bg",
                    colors = listOf(Color(0xFF263238), Color(0xFF546E7A))
                )
                else -> null
            }
        }
    ) {
        // Only composables inside content see these providers; code outside keeps whatever values
        // were provided further up.
        content()
    }
}
