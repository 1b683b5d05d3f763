package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordChannel

/** Item key for DM channel rows: applies the key selector to the channel at the given index. */
internal class DmChannelItemKey(
    private val key: (Int, DiscordChannel) -> Any,
    private val channels: List<DiscordChannel>,
) : (Int) -> Any {
    /**
     * Throws if index is outside channels, so channels must be the same list that sets the item
     * count.
     */
    override fun invoke(index: Int): Any = key(index, channels[index])
}
