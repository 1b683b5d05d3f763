/*
 * When invoked, it takes no arguments and sets the named theme as the preview through
 * ThemePreviewController.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.theme.ThemePreviewController

internal class KeepPreviewAction(
    private val themeName: String
) : () -> Unit {
    override fun invoke() {
        ThemePreviewController.setPreviewThemeName(themeName)
    }
}
