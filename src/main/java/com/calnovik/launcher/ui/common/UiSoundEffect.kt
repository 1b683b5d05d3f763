/*
 * Names each UI sound cue that callers pass to UiSoundController.play.
 */
package com.calnovik.launcher.ui.common

enum class UiSoundEffect {
    Open,
    Close,
    KeyClick,
    OpenContextMenu,
    MenuNavigate,
    Navigation,
    OpenAppRom,
    EnterConsolesApps,
    ExitConsolesApps,
    FriendsTab
}
