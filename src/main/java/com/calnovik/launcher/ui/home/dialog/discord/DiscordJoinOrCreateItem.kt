/*
 * Renders the join-or-create lobby row as a settings action item, focused at index 2. Clicking
 * runs a SubmitLobbySecretAction built from the current draft. That action trims the draft, passes
 * a non-empty secret to onCreateOrJoinLobby and then clears the draft.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

@Composable
internal fun LazyItemScope.DiscordJoinOrCreateItem(
    focusedIndex: Int,
    lobbySecretDraft: String,
    onCreateOrJoinLobby: (String) -> Unit,
    onLobbySecretDraftChange: (String) -> Unit,
) {
    SettingsActionItem(
        title = stringResource(R.string.discord_join_or_create_lobby),
        isFocused = focusedIndex == 2,
        onClick = remember(
            lobbySecretDraft,
            onCreateOrJoinLobby,
            onLobbySecretDraftChange,
        ) {
            SubmitLobbySecretAction(
                lobbySecretDraft = lobbySecretDraft,
                onCreateOrJoinLobby = onCreateOrJoinLobby,
                onLobbySecretDraftChange = onLobbySecretDraftChange,
            )
        },
        icon = Icons.Default.Groups,
    )
}
