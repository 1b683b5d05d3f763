/*
 * Builds the IGDB credentials menu in one of two modes. With no field being edited, it lists two
 * entries: the client ID, or "<not set>", and the secret, which is masked. Picking an entry calls
 * onEditField. With a field given, it returns an inline text editor bound to that field's getter
 * and setter, plus one accept action.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.IgdbField

internal fun buildIgdbSettingsMenu(
    editingField: IgdbField?,
    clientIdProvider: () -> String,
    clientSecretProvider: () -> String,
    setClientId: (String) -> Unit,
    setClientSecret: (String) -> Unit,
    inlineAcceptLabel: String,
    onEditField: (IgdbField) -> Unit,
    onClearCredentials: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
): IgdbSettingsMenuResult {
    if (editingField == null) {
        val clientId = clientIdProvider().ifBlank { "<not set>" }
        val hasSecret = clientSecretProvider().isNotBlank()
        // The secret's text never shows, only whether one is set. A blank secret counts as unset.
        val clientSecret = if (hasSecret) "••••••" else "<not set>"
        val actions = listOf(
            ContextMenuAction(
                label = "Client ID: $clientId",
                onClick = { onEditField(IgdbField.ClientId) }
            ),
            ContextMenuAction(
                label = "Client Secret: $clientSecret",
                onClick = { onEditField(IgdbField.ClientSecret) }
            )
        )
        // In list mode there is no editor, so the editor state is null.
        return IgdbSettingsMenuResult("IGDB Credentials", actions, null)
    }

    // This when has no else branch, so these two cases cover every IgdbField.
    val field = when (editingField) {
        IgdbField.ClientId -> Triple("Client ID", clientIdProvider, setClientId)
        IgdbField.ClientSecret -> Triple("Client Secret", clientSecretProvider, setClientSecret)
    }
    val title = when (editingField) {
        IgdbField.ClientId -> "Edit Client ID"
        IgdbField.ClientSecret -> "Edit Client Secret"
    }
    // The editor title is the bare field name, while the menu title adds "Edit". For example,
    // ClientSecret gives the menu title "Edit Client Secret" and the editor title "Client Secret".
    val editorState = InlineEditorState(
        title = field.first,
        valueProvider = field.second,
        onValueChange = field.third,
        onSave = onSave,
        onCancel = onCancel
    )
    // Only an accept action is listed, so onCancel is reached only through the editor state.
    val actions = listOf(
        ContextMenuAction(
            label = inlineAcceptLabel,
            onClick = onSave
        )
    )
    return IgdbSettingsMenuResult(title, actions, editorState)
}
