/*
 * Looks up items[index] and returns whatever key produces for that index and member.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobbyMember

class DiscordMemberKeyAlt(
    private val key: (Int, DiscordLobbyMember) -> Any,
    private val items: List<DiscordLobbyMember>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
