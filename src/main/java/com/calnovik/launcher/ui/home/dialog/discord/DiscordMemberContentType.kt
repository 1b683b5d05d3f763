/*
 * Returns null for every member index, and reading items[index] first makes an out-of-range index
 * throw.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobbyMember

class DiscordMemberContentType(
    private val items: List<DiscordLobbyMember>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val member = items[index]
        return null
    }
}
