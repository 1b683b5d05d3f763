/*
 * Exposes DiscordViewModel.refreshDmChannels as a no-argument function value; each invoke forwards
 * one call.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordRefreshDmChannels(
    private val discordViewModel: DiscordViewModel
) : Function0<Unit> {
    override fun invoke() {
        discordViewModel.refreshDmChannels()
    }
}
