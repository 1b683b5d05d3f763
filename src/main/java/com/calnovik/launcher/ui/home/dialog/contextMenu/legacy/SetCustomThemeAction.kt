/*
 * Applies the theme name captured at construction, then dismisses the context menu, in that order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal class SetCustomThemeAction(
    private val onSetCustomTheme: (String) -> Unit,
    private val themeName: String,
    private val dismissContextMenu: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSetCustomTheme(themeName)
        dismissContextMenu()
    }
}
