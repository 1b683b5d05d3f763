/*
 * Adapts DiscordViewModel.refreshMessages to a one-argument function value, forwarding the given
 * string unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordRefreshMessages(
    private val discordViewModel: DiscordViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        discordViewModel.refreshMessages(it)
    }
}
