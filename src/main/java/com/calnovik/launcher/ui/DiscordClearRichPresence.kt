/*
 * Exposes DiscordViewModel.clearRichPresence as a no-argument function value that callers can hold
 * and invoke.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordClearRichPresence(
    private val discordViewModel: DiscordViewModel
) : Function0<Unit> {
    override fun invoke() {
        discordViewModel.clearRichPresence()
    }
}
