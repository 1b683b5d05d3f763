/*
 * Identifies a theme preview by name, dark flag and video allowance.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

data class ThemePreviewKey(
    val themeName: String,
    val useDark: Boolean,
    val allowVideo: Boolean
)
