/*
 * Compile-time string constants naming four destinations, shared wherever routes are referenced by
 * name.
 */
package com.calnovik.launcher.navigation

object LauncherDestinations {
    const val ROOT = "launcher_root"
    const val SPLASH = "splash"
    const val HOME = "home"
    const val SETTINGS = "settings"
}
