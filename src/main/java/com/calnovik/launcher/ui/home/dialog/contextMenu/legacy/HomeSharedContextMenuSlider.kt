/*
 * Opens a slider inside the context menu to edit one float value, and saves the menu state first
 * so it can be brought back when the slider closes. The accept action and the back action both
 * close the slider. The back action also writes back the value read when the editor opened.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineSliderState

internal fun showInlineSliderEditor(
    title: String,
    inlineAcceptLabel: String,
    backLabel: String,
    valueProvider: () -> Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    labelFormatter: (Float) -> String,
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Unit,
    setInlineSliderState: (InlineSliderState?) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit
) {
    // This is read once, before any change, so cancel returns to it even after many onValueChange
    // calls.
    val originalValue = valueProvider()
    // The push must come before the menu is overridden, or a restore would bring back the slider's
    // own menu.
    pushContextMenuState()
    // This clears the slider state and then restores the menu that pushContextMenuState saved.
    val closeInlineSlider = {
        setInlineSliderState(null)
        restoreContextMenuState()
        bumpContextMenuFocusKey()
    }
    // Cancelling puts the value back to what it was when the editor opened
    val cancelInlineSlider = {
        onValueChange(originalValue)
        closeInlineSlider()
    }
    setInlineSliderState(
        InlineSliderState(
            title = title,
            valueProvider = valueProvider,
            onValueChange = onValueChange,
            onSave = closeInlineSlider,
            onCancel = cancelInlineSlider,
            valueRange = valueRange,
            steps = steps,
            labelFormatter = labelFormatter
        )
    )
    // The menu shows only these two actions, wired to the same close paths as the slider's save
    // and cancel.
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(label = inlineAcceptLabel, onClick = closeInlineSlider),
            ContextMenuAction(label = backLabel, onClick = cancelInlineSlider)
        )
    )
    // System actions are hidden so they do not mix with the slider's accept and back actions.
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}
