/*
 * Two values for the DMs page state, Channels or Conversation, which the DM handlers pass to
 * startDmConversation.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal enum class DmsPage {
    Channels,
    Conversation,
}
