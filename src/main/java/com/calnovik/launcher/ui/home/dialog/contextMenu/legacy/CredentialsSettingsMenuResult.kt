/*
 * Bundles a credentials settings menu's title, its actions and an optional inline editor state
 * into one return value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState

internal data class CredentialsSettingsMenuResult(
    val title: String,
    val actions: List<ContextMenuAction>,
    val inlineEditorState: InlineEditorState?
)
