package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordFriend

/** Content type for friend rows: all rows share the default (null) type. */
internal class FriendsContentType(
    private val friends: List<DiscordFriend>,
) : (Int) -> Any? {
    /**
     * Reading the element keeps the same bounds check as the key lookup, while every row still
     * gets type null.
     */
    override fun invoke(index: Int): Any? {
        friends[index]
        return null
    }
}
