/*
 * Reports a null pill origin through the callback and does nothing else.
 */
package com.calnovik.launcher.ui.details

import com.calnovik.discord.DiscordOverlayOrigin

internal suspend fun connectedFriendsPillRoutine(
    onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin?) -> Unit
) {
    onConnectedFriendsPillOriginChanged(null)
}
