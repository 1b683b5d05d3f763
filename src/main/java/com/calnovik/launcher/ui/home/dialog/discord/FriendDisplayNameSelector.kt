/*
 * Gives a friend's sort key: the display name, or the username when it is null, lowercased with
 * Locale.ROOT so the order does not depend on the device language.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import java.util.Locale

internal object FriendDisplayNameSelector : (com.calnovik.discord.DiscordFriend) -> Comparable<*> {
  override fun invoke(it: com.calnovik.discord.DiscordFriend): Comparable<*> = (it.displayName ?: it.username).lowercase(Locale.ROOT)
}
