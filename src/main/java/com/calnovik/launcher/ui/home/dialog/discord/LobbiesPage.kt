/*
 * Two values for the lobbies page state, List or Lobby, which the lobby handlers switch between.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal enum class LobbiesPage {
    List,
    Lobby,
}
