/*
 * Module-internal value record of an id, a label and a Compose Rect.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.geometry.Rect

internal data class FocusCursorInfo(
    val id: String,
    val label: String,
    val bounds: Rect,
)
