/*
 * Same forwarding as DiscordLogin: each invoke of this no-argument function value calls
 * DiscordViewModel.login.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class DiscordLoginSecond(
    private val discordViewModel: DiscordViewModel
) : Function0<Unit> {
    override fun invoke() {
        discordViewModel.login()
    }
}
