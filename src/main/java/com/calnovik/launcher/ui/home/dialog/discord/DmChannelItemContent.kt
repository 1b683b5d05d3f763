/*
 * Renders one DM channel row in a lazy list, built from the channel at the given index in the
 * captured list. The row shows as online elsewhere when the channel id is in the given set, and a
 * click passes the channel id to the select callback.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnovik.discord.DiscordChannel

/** Content for DM channel rows: focus index 0 is Refresh, channel rows start at focus index 1. */
internal class DmChannelItemContent(
    private val channels: List<DiscordChannel>,
    private val onlineElsewhereUserIds: Set<String>,
    private val focusedIndex: Int,
    private val onSelectDmChannel: (String) -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) {
        val ch = channels[index]
        // The + 1 shift skips the Refresh row, so list index 2 shows as focused only when
        // focusedIndex is 3.
        com.calnovik.launcher.ui.home.dialog.discord.DiscordDmChannelItem(
            channel = ch,
            isOnlineElsewhere = ch.id in onlineElsewhereUserIds,
            isFocused = index + 1 == focusedIndex,
            onClick = { onSelectDmChannel(ch.id) },
        )
    }
}
