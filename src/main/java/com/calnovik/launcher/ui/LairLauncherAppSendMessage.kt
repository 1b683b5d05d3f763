/*
 * Adapts DiscordViewModel.sendMessage into a two-String function object and forwards the id first
 * and the message second, in the same order.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppSendMessage(
    private val discordViewModel: DiscordViewModel,
) : (String, String) -> Unit {
    override fun invoke(lobbyId: String, message: String) {
        discordViewModel.sendMessage(lobbyId, message)
    }
}
