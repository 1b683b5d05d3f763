/*
 * Holds the result of buildIgdbSettingsMenu: the menu title, its actions, and an editor state only
 * while a field is being edited.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState

internal data class IgdbSettingsMenuResult(
    val title: String,
    val actions: List<ContextMenuAction>,
    val inlineEditorState: InlineEditorState?
)
