/*
 * Forwards a possibly null overlay origin to DiscordViewModel.updateConnectedFriendsPillOrigin,
 * but only when this instance was built with the internal display side.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.discord.DiscordViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide

private class FriendsPillOriginUpdater(
    private val displaySide: DisplaySide,
    private val discordViewModel: DiscordViewModel
) : Function1<DiscordOverlayOrigin?, Unit> {
    override fun invoke(origin: DiscordOverlayOrigin?) {
        // For any other side, invoke does nothing and the origin is dropped.
        if (displaySide == DisplaySide.INTERNAL) {
            discordViewModel.updateConnectedFriendsPillOrigin(origin)
        }
    }
}
