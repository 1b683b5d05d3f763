/*
 * Shared do-nothing callback; both its Int and hash map are ignored.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.retroachievements.RetroAchievementRomHash

internal val RomsBrowserPaneAchievementsCallback: (Int, Map<String, RetroAchievementRomHash>) -> Unit =
    { _, _ -> }
