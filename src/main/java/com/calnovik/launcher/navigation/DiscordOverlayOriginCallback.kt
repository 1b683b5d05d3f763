/*
 * Shared callback object that accepts a DiscordOverlayOrigin, ignores it and does nothing.
 */
package com.calnovik.launcher.navigation

import com.calnovik.discord.DiscordOverlayOrigin

internal object DiscordOverlayOriginCallback : (DiscordOverlayOrigin) -> Unit {
    override fun invoke(origin: DiscordOverlayOrigin) {}
}
