/*
 * Builds a lazy-list key for an index by passing the index and items[index] to key.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobbyMember

class DiscordMemberKey(
    private val key: (Int, DiscordLobbyMember) -> Any,
    private val items: List<DiscordLobbyMember>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
