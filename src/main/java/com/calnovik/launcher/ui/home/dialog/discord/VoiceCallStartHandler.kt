/*
 * Starts a voice call in a lobby by delegating to startLobbyVoiceCallWithPermission with a
 * context, the call callback, a microphone permission launcher typed for String input and Boolean
 * result, and the pending-join lobby id state.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class VoiceCallStartHandler(
    private val context: Context,
    private val onStartLobbyVoiceCall: (String) -> Unit,
    private val requestMicrophonePermission: ManagedActivityResultLauncher<String, Boolean>,
    private val pendingVoiceJoinLobbyId: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Only lobbyId changes from call to call. Every other argument is fixed when the handler is
     * constructed.
     */
    override fun invoke(lobbyId: String) {
        startLobbyVoiceCallWithPermission(
            context = context,
            onStartLobbyVoiceCall = onStartLobbyVoiceCall,
            requestMicrophonePermission = requestMicrophonePermission,
            pendingVoiceJoinLobbyId = pendingVoiceJoinLobbyId,
            lobbyId = lobbyId,
        )
    }
}
