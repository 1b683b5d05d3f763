/*
 * Wraps a DiscordViewModel as a no-argument function that calls its closeLobby each time it is
 * invoked.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppCloseLobby(
    private val discordViewModel: DiscordViewModel,
) : () -> Unit {
    override fun invoke() {
        discordViewModel.closeLobby()
    }
}
