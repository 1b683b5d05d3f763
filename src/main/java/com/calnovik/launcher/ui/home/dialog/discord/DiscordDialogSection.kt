/*
 * Names the three sections the Discord dialog can show, in declaration order.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal enum class DiscordDialogSection {
    Friends,
    Dms,
    Lobbies,
}
