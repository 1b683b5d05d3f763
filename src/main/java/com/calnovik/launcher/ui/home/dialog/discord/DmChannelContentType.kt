package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordChannel

/** Content type for DM channel rows: all rows share the default (null) type. */
internal class DmChannelContentType(
    private val channels: List<DiscordChannel>,
) : (Int) -> Any? {
    /**
     * The element is read only to bounds-check index, and every row still shares content type
     * null.
     */
    override fun invoke(index: Int): Any? {
        channels[index]
        return null
    }
}
