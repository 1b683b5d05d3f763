/*
 * Turns every ROM icon aspect ratio preset into one menu row, adding " (Current)" to the label
 * whose preset id equals currentPresetId. Each row's click goes to a SetAspectRatioPresetAction,
 * which applies the preset and closes the menu itself, since the row does not dismiss on click.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.settings.RomIconAspectRatios

/**
 * Builds one context menu action per ROM icon aspect ratio preset, marking the current one.
 */
internal class AspectRatioPresetActionsProvider(
    private val currentPresetId: String,
    private val onSetTabRomIconAspectRatioPresetId: (String, String) -> Unit,
    private val tab: BrowserTabState,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> {
        // Rows follow the order of RomIconAspectRatios.presets. If no preset id matches, no label
        // gets the suffix.
        return RomIconAspectRatios.presets.map { preset ->
            val s = if (preset.id == currentPresetId) " (Current)" else ""
            ContextMenuAction(
                label = "${preset.label}${s}",
                onClick = SetAspectRatioPresetAction(onSetTabRomIconAspectRatioPresetId, tab, preset, builder),
                dismissOnClick = false
            )
        }
    }
}
