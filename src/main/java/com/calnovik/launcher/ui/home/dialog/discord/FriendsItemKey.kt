package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordFriend

/** Item key for friend rows: applies the key selector to the friend at the given index. */
internal class FriendsItemKey(
    private val key: (Int, DiscordFriend) -> Any,
    private val friends: List<DiscordFriend>,
) : (Int) -> Any {
    /**
     * Throws if index is outside friends, so the list must be the same one passed as the item
     * count.
     */
    override fun invoke(index: Int): Any = key(index, friends[index])
}
