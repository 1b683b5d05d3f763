/*
 * When invoked, passes lobbyId to onRefreshMessages, and a null lobbyId makes it a no-op.
 */
package com.calnovik.launcher.ui.home.dialog.discord

class DiscordRefreshMessagesAction(
    private val lobbyId: String?,
    private val onRefreshMessages: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (lobbyId != null) {
            onRefreshMessages(lobbyId)
        }
    }
}
