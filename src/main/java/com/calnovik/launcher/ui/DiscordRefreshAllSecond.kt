/*
 * Like DiscordRefreshAll, each invoke of this no-argument function value calls
 * DiscordViewModel.refreshAll.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordRefreshAllSecond(
    private val discordViewModel: DiscordViewModel
) : Function0<Unit> {
    override fun invoke() {
        discordViewModel.refreshAll()
    }
}
