/*
 * Receives a DiscordOverlayOrigin and ignores it; invoking this callback changes no state.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.discord.DiscordOverlayOrigin

private object HomeScreenPreviewFallback_1_1_3_2_1_1 : (DiscordOverlayOrigin) -> Unit {
    override fun invoke(origin: DiscordOverlayOrigin) {}
}
