/*
 * Wraps drawer content in a rounded glass-style backdrop drawn by homeGlassShapeEffect, which
 * picks its dark or light variant from the luminance of the theme's surface color.
 * GeneralDrawerBackground has two layouts. By default the effect goes directly on the outer box
 * that holds the content. When keepContentSharp is set, the effect goes on a full-size sibling
 * layer beneath a separately clipped content box. GeneralDrawerBackgroundMediumBig is the
 * single-layer form with a larger corner radius, and both pass the caller's optional HazeState
 * through unchanged.
 */
package com.calnovik.launcher.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect

import dev.chrisbanes.haze.HazeState

@Composable
fun GeneralDrawerBackground(
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    keepContentSharp: Boolean = false,
    contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds,
    content: @Composable BoxScope.() -> Unit,
) {
    // Luminance runs from 0 to 1, so a surface below the midpoint 0.5 counts as dark; a pure black
    // surface gives 0 and selects the dark variant.
    val isDark = androidx.compose.material3.MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // Remembered without keys, so the same shape instance reaches the effect on every
    // recomposition.
    val shape = remember {
        RoundedCornerShape(20.dp)
    }

    if (!keepContentSharp) {
        Box(
            modifier = modifier.homeGlassShapeEffect(
                useDarkBackground = isDark,
                shape = shape,
                hazeState = hazeState,
                8.dp,
                0.08f,
                3.dp,
            ),
        ) {
            content()
        }
    } else {
        // The glass effect sits in a sibling layer so the content itself is not blurred.
        Box(
            modifier = modifier,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .homeGlassShapeEffect(
                        useDarkBackground = isDark,
                        shape = shape,
                        hazeState = hazeState,
                        8.dp,
                        0.08f,
                        3.dp,
                    ),
            )
            // Declared after the effect layer, so this box draws on top of it; clipping to the
            // same shape keeps the content inside the rounded corners the backdrop shows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape),
            ) {
                content()
            }
        }
    }
}

@Composable
fun GeneralDrawerBackgroundMediumBig(
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds,
    content: @Composable BoxScope.() -> Unit,
) {
    val isDark = androidx.compose.material3.MaterialTheme.colorScheme.surface.luminance() < 0.5f
    val shape = remember {
        RoundedCornerShape(24.dp)
    }
    Box(
        modifier = modifier.homeGlassShapeEffect(
            useDarkBackground = isDark,
            shape = shape,
            hazeState = hazeState,
            8.dp,
            0.08f,
            3.dp,
        ),
    ) {
        content()
    }
}
