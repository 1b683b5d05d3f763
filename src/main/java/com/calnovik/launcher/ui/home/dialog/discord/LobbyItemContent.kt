/*
 * Renders one lobby from the list as a sub-page row, titled with its id and described by its
 * member count. Focus indices 1 and 2 belong to the secret input and join-or-create rows, so the
 * lobby at list index 0 is focused when focusedIndex is 3. Clicking passes the lobby id to
 * onOpenLobby.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.discord.DiscordLobby
import com.calnovik.launcher.ui.home.dialog.SettingsSubPageItem

@Composable
internal fun LazyItemScope.LobbyItemContent(
    index: Int,
    items: List<DiscordLobby>,
    focusedIndex: Int,
    onOpenLobby: (String) -> Unit,
) {
    val lobby = items[index]
    SettingsSubPageItem(
        title = stringResource(R.string.discord_lobby_label, lobby.id),
        description = stringResource(
            R.string.discord_lobby_members_count,
            lobby.memberCount
        ),
        // Lobby rows start at focus index 3.
        isFocused = focusedIndex == index + 3,
        onClick = remember(onOpenLobby, lobby) {
            OpenLobbyAction(
                onOpenLobby = onOpenLobby,
                lobby = lobby,
            )
        },
        icon = Icons.Default.Groups,
    )
}
