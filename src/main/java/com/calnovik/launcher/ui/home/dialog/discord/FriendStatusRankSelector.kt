/*
 * Gives a friend's sort key as the rank that discordSocialDialogHostStatusRank assigns to the
 * friend's status.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object FriendStatusRankSelector : (com.calnovik.discord.DiscordFriend) -> Comparable<*> {
  override fun invoke(it: com.calnovik.discord.DiscordFriend): Comparable<*> = discordSocialDialogHostStatusRank(it.status)
}
