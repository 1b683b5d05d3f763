/*
 * Adapts DiscordViewModel.setRichPresence to a two-argument function value; both nullable strings
 * pass through in the same order.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordSetRichPresence(
    private val discordViewModel: DiscordViewModel
) : Function2<String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?) {
        discordViewModel.setRichPresence(p1, p2)
    }
}
