package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.settings.RomIconAspectRatios

/**
 * Applies a ROM icon aspect ratio preset to a tab and dismisses the context menu.
 */
internal class SetAspectRatioPresetAction(
    private val onSetTabRomIconAspectRatioPresetId: (String, String) -> Unit,
    private val tab: BrowserTabState,
    private val preset: RomIconAspectRatios.Preset,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // Only the preset id is stored. The menu closes afterwards.
        onSetTabRomIconAspectRatioPresetId(tab.id, preset.id)
        builder.dismissContextMenu()
    }
}
