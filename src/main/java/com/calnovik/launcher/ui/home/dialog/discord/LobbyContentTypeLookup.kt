/*
 * Content-type lookup for lobby rows that returns null for every index, so all rows share one
 * type.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobby

internal class LobbyContentTypeLookup(
    private val items: List<DiscordLobby>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
