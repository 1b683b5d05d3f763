/*
 * Describes one conversation-list entry. Apart from id and label, every field defaults to null or
 * false.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal data class ConversationRow(
    val id: String,
    val label: String,
    val authorId: String? = null,
    val authorAvatarUrl: String? = null,
    val timestampMs: Long? = null,
    val description: String? = null,
    val onActivate: (() -> Unit)? = null,
    val isTextInput: Boolean = false,
)
