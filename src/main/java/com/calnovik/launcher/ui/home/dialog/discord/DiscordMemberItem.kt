/*
 * Draws one lobby member row and marks it focused when its index plus membersOffset equals
 * focusedIndex. For example, with an offset of 3, index 0 is focused at focusedIndex 3.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnovik.discord.DiscordLobbyMember

class DiscordMemberItem(
    private val items: List<DiscordLobbyMember>,
    private val membersOffset: Int,
    private val focusedIndex: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val member = items[index]
        val focused = index + membersOffset == focusedIndex
        DiscordLobbyMemberItem(
            member = member,
            isFocused = focused,
        )
    }
}
