/*
 * Wraps a DiscordViewModel as a no-argument function that calls refreshLobbies on each invocation.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppRefreshLobbies(
    private val discordViewModel: DiscordViewModel,
) : () -> Unit {
    override fun invoke() {
        discordViewModel.refreshLobbies()
    }
}
