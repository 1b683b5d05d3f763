/*
 * Focus-and-bounds callback that discards both its flag and its rectangle.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.geometry.Rect

private val JumpBackNoopFocusBounds: (Boolean, Rect) -> Unit = { _, _ -> }
