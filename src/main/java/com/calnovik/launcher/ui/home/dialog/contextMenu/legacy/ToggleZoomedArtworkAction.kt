package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState

/**
 * Toggles zoomed ROM icon artwork for a tab; does nothing while a custom icon size is in use.
 */
internal class ToggleZoomedArtworkAction(
    private val isUsingCustomIconSize: Boolean,
    private val tabPreferZoomed: Boolean,
    private val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val tab: BrowserTabState,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // This flag is captured when the menu is built and is not read again on click.
        if (!isUsingCustomIconSize) {
            // The value is inverted from the flag captured at build time, so a stale menu sends
            // the opposite of that snapshot.
            val preferZoomed = !tabPreferZoomed
            onSetTabPreferZoomedRomArtwork(tab.id, preferZoomed)
            builder.restoreContextMenuState()
        }
    }
}
