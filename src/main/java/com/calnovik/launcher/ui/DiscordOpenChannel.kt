/*
 * Turns DiscordViewModel.openChannel into a one-argument function value, passing the string
 * argument straight through.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordOpenChannel(
    private val discordViewModel: DiscordViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        discordViewModel.openChannel(p1)
    }
}
