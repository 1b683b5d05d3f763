/*
 * Module-internal value record with the same three fields as FocusCursorInfo.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.geometry.Rect

internal data class FocusedRom(
    val id: String,
    val label: String,
    val bounds: Rect,
)
