/*
 * Refreshes a lobby's members, then its voice participant ids, then its messages, all with the
 * same lobby id.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class RefreshLobbyAction(
    private val lobbyId: String?,
    private val onRefreshLobbyMembers: (String) -> Unit,
    private val onRefreshLobbyVoiceParticipantIds: (String) -> Unit,
    private val onRefreshMessages: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With no lobby id, none of the three refreshes run.
        val value = lobbyId ?: return
        onRefreshLobbyMembers(value)
        onRefreshLobbyVoiceParticipantIds(value)
        onRefreshMessages(value)
    }
}
