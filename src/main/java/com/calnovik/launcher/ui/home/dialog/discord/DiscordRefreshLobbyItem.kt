/*
 * Renders the refresh action row in a lazy list, focused when focusedIndex is 0. Its click handler
 * is a RefreshLobbyAction built from the lobby id and the members, voice-participant and message
 * refresh callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

class DiscordRefreshLobbyItem(
    private val focusedIndex: Int,
    private val lobbyId: String?,
    private val onRefreshLobbyMembers: (String) -> Unit,
    private val onRefreshLobbyVoiceParticipantIds: (String) -> Unit,
    private val onRefreshMessages: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsActionItem(
            title = stringResource(R.string.discord_refresh_lobby),
            icon = Icons.Default.Refresh,
            isFocused = focusedIndex == 0,
            onClick = remember(lobbyId, onRefreshLobbyMembers, onRefreshLobbyVoiceParticipantIds, onRefreshMessages) {
                // The handler is remembered on the lobby id and all three callbacks, so a new
                // action is built only when one of them changes. Otherwise each recomposition
                // reuses the same handler.
                RefreshLobbyAction(
                    lobbyId,
                    onRefreshLobbyMembers,
                    onRefreshLobbyVoiceParticipantIds,
                    onRefreshMessages
                )
            },
        )
    }
}
