/*
 * Lists the top-level home sections, in order from Home to Apps.
 */
package com.calnovik.launcher.ui.home.shared

enum class HomePrimarySection {
    Home,
    Roms,
    RetroAchievements,
    Friends,
    Apps,
}
