/*
 * Adapts a key function that takes an index and an item into an index-only key lookup over the
 * lobby list.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobby

internal class LobbyKeyLookup(
    private val key: (Int, Any?) -> Any,
    private val items: List<DiscordLobby>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
