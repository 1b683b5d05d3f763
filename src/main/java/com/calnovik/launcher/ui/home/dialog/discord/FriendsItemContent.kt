package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnovik.discord.DiscordFriend

/** Content for friend rows: focus index 1 is the search bar, friend rows start at focus index 2. */
internal class FriendsItemContent(
    private val friends: List<DiscordFriend>,
    private val focusedIndex: Int,
    private val onSelectFriend: (String) -> Unit,
) {
    /**
     * Row index plus two gives the focus index, because the search bar takes focus index 1. Friend
     * 0 is focused at 2.
     */
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be within friends. The click passes the friend's id, not its position.
        val friend = friends[index]
        DiscordFriendItem(
            friend = friend,
            isFocused = index + 2 == focusedIndex,
            onClick = { onSelectFriend(friend.id) },
        )
    }
}
