/*
 * Bundles the four labels and descriptions that a conversation item shows, passed together as one
 * value.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal data class ConversationItemStrings(
    val reloadMessagesLabel: String,
    val messageLabel: String,
    val composeMessageDescription: String,
    val sendLabel: String,
)
