/*
 * Renders the lobby secret text field, focused at index 1, which is editable only while the active
 * text input id is discord_lobby_secret. Clicking activates that id through
 * ActivateSecretInputAction. Done stores the final value as the draft and then deactivates input.
 * Cancel only deactivates, so the draft keeps whatever onValueChange last wrote.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem

@Composable
internal fun LazyItemScope.DiscordSecretInputItem(
    lobbySecretDraft: String,
    onLobbySecretDraftChange: (String) -> Unit,
    focusedIndex: Int,
    activeTextInputId: String?,
    onDeactivateTextInput: () -> Unit,
    onActivateTextInput: (String) -> Unit,
) {
    val lobbySecretLabel = stringResource(R.string.discord_lobby_secret)
    val lobbySecretPlaceholder =
        stringResource(R.string.discord_lobby_secret_placeholder)
    SettingsTextInputItem(
        label = lobbySecretLabel,
        value = lobbySecretDraft,
        onValueChange = onLobbySecretDraftChange,
        placeholder = lobbySecretPlaceholder,
        isFocused = focusedIndex == 1,
        isActive = activeTextInputId == "discord_lobby_secret",
        onDone = remember(
            onLobbySecretDraftChange,
            onDeactivateTextInput,
        ) {
            SecretDraftFinishedHandler(
                onLobbySecretDraftChange = onLobbySecretDraftChange,
                onDeactivateTextInput = onDeactivateTextInput,
            )
        },
        onCancel = onDeactivateTextInput,
        onClick = remember(onActivateTextInput) {
            ActivateSecretInputAction(onActivateTextInput)
        },
        icon = Icons.Default.Groups,
    )
}
