/*
 * Reads a tab's artwork and icon size options from the builder's browser state and builds six menu
 * rows in a fixed order: the zoom toggle, the native size toggle, the custom size submenu and
 * three alignment rows. When preferNative is true, the zoom and alignment rows are disabled, and
 * clicking one shows a toast through a shared CannotChangeWhileCustomSizeAction. No row dismisses
 * on click, so each action restores or dismisses the menu itself.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.shared.resolveTabArtworkOptions
import com.calnovik.launcher.ui.home.shared.resolveTabRomIconSizeOptions
import com.calnovik.launcher.ui.home.shared.romArtworkAlignmentLabel
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomIconAspectRatios

/**
 * Builds the ROM artwork and icon size actions for a tab.
 * Zoom and alignment actions are disabled while a custom icon size is in use.
 */
internal class TabArtworkActionsProvider(
    private val builder: HomeContextualMenuActionsBuilder,
    private val tab: BrowserTabState,
    private val context: Context,
    private val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit,
    private val onSetTabRomIconAspectRatioPresetId: (String, String) -> Unit,
    private val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> {
        // The pair holds the zoom preference first and the current alignment second.
        val result = builder.browserState.resolveTabArtworkOptions(tab.id)
        val preferZoomed = result.first
        val currentAlignment = result.second
        val iconSizeOptions = builder.browserState.resolveTabRomIconSizeOptions(tab.id)
        val actionList: MutableList<ContextMenuAction> = mutableListOf()
        // The label names the opposite of the current setting, because a click toggles it.
        val s = if (preferZoomed) "Prefer stretched ROM icon artwork" else "Prefer zoomed ROM icon artwork"
        // This flag both disables rows and is passed into their actions, which check it again.
        val isUsingCustomIconSize = iconSizeOptions.preferNative
        // One instance is shared by every disabled row.
        val cannotChangeWhileCustomSizeAction = CannotChangeWhileCustomSizeAction(context)
        ContextMenuAction(
            label = s,
            onClick = ToggleZoomedArtworkAction(isUsingCustomIconSize, preferZoomed, onSetTabPreferZoomedRomArtwork, tab, builder),
            enabled = !isUsingCustomIconSize,
            onDisabledClick = cannotChangeWhileCustomSizeAction,
            dismissOnClick = false,
        ).also { actionList.add(it) }
        val s1 = if (iconSizeOptions.preferNative) "Use iiSU icon size" else "Use console/custom ROM icon size"
        ContextMenuAction(
            label = s1,
            onClick = ToggleNativeRomIconSizeAction(iconSizeOptions, onSetTabPreferNativeRomIconSize, tab, builder),
            dismissOnClick = false
        ).also { actionList.add(it) }
        val selectedPresetId = iconSizeOptions.aspectRatioPresetId
        val title = "${tab.label}: Custom ROM icon size"
        // indexOfFirst returns -1 when the stored id matches no preset, and the clamp turns that
        // into 0, the first row. A match at position 2 focuses row 2.
        val selectedIndex = RomIconAspectRatios.presets.indexOfFirst { it.id == selectedPresetId }
        val initialIndex = selectedIndex.coerceAtLeast(0)
        builder.submenuAction(
            label = "Custom ROM icon size",
            title = title,
            focusedIndex = initialIndex,
            buildActions = AspectRatioPresetActionsProvider(selectedPresetId, onSetTabRomIconAspectRatioPresetId, tab, builder)
        ).also { actionList.add(it) }
        // This list fixes the order of the alignment rows.
        val alignmentChoices = listOf(
            RomArtworkAlignment.Center,
            RomArtworkAlignment.Bottom,
            RomArtworkAlignment.Top
        )
        for (alignment in alignmentChoices) {
            val s2 = romArtworkAlignmentLabel(alignment, currentAlignment)
            ContextMenuAction(
                label = s2,
                onClick = SetArtworkAlignmentAction(isUsingCustomIconSize, onSetTabRomArtworkAlignment, tab, alignment, builder),
                enabled = !isUsingCustomIconSize,
                onDisabledClick = cannotChangeWhileCustomSizeAction,
                dismissOnClick = false,
            ).also { actionList.add(it) }
        }
        // The list always holds six entries.
        return actionList
    }
}
