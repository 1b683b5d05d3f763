/*
 * Pairs a stroke width with a corner length, both in Dp.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.unit.Dp

data class FocusCornerFrameStyle(
    val strokeWidth: Dp,
    val cornerLength: Dp,
)
