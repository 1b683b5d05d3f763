/*
 * Renders the voice call toggle row, focused when focusedIndex is 2. Its title and click action
 * both follow inVoice, showing leave voice when true and join voice when false.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

class DiscordVoiceCallItem(
    private val inVoice: Boolean,
    private val focusedIndex: Int,
    private val lobbyId: String?,
    private val onEndLobbyVoiceCall: (String) -> Unit,
    private val onStartLobbyVoiceCall: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsActionItem(
            title = if (inVoice) stringResource(R.string.discord_leave_voice) else stringResource(R.string.discord_join_voice),
            icon = Icons.Default.Call,
            isFocused = focusedIndex == 2,
            onClick = remember(lobbyId, inVoice, onEndLobbyVoiceCall, onStartLobbyVoiceCall) {
                {
                    // Without a lobby id the click does nothing, whichever voice state is shown.
                    if (lobbyId != null) {
                        // When inVoice is true the click ends the call for this lobby, and when
                        // false it starts one. Because inVoice is a remember key, the handler
                        // always follows the current state.
                        if (inVoice) {
                            onEndLobbyVoiceCall(lobbyId)
                        } else {
                            onStartLobbyVoiceCall(lobbyId)
                        }
                    }
                }
            },
        )
    }
}
