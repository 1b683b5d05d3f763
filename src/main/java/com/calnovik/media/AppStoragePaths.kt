/*
 * Relative folder paths for emulators, platforms, apps, themes, achievements and ROM consoles. All
 * are built on IISU_ROOT, so changing it moves every path.
 */
package com.calnovik.media

object AppStoragePaths {
    const val IISU_ROOT = "calnoVik"
    const val EMULATORS_ROOT = "$IISU_ROOT/Emuladores"
    const val PLATFORMS_ROOT = "$IISU_ROOT/assets/platforms"
    const val APPS_ROOT = "$IISU_ROOT/assets/media/android/apps"
    const val THEMES_ROOT = "$IISU_ROOT/assets/Themes"
    const val RETRO_ACHIEVEMENTS_ROOT = "$IISU_ROOT/assets/retroachievements"
    const val ASSETS_ROOT = "$IISU_ROOT/assets"
    const val ROMS_CONSOLES_ROOT = "$IISU_ROOT/assets/media/roms/consoles"
}
