/*
 * Renders a lazy-list action row that shows as focused when focusedIndex is 1. On click it passes
 * the lobby id to onLeaveLobby.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

class DiscordLeaveLobbyItem(
    private val focusedIndex: Int,
    private val lobbyId: String?,
    private val onLeaveLobby: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click lambda is remembered on lobbyId and onLeaveLobby, so it is rebuilt only when
        // either one changes.
        SettingsActionItem(
            title = stringResource(R.string.discord_leave_lobby),
            icon = Icons.Default.CloudOff,
            isFocused = focusedIndex == 1,
            onClick = remember(lobbyId, onLeaveLobby) {
                {
                    // A null lobbyId makes the click do nothing.
                    if (lobbyId != null) {
                        onLeaveLobby(lobbyId)
                    }
                }
            },
        )
    }
}
