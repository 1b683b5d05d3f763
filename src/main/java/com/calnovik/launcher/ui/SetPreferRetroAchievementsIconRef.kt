/*
 * Adapts a LauncherSettingsViewModel to a (Boolean) -> Unit value that passes each flag straight
 * to setPreferRetroAchievementsIcon.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetPreferRetroAchievementsIconRef(private val receiver: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.setPreferRetroAchievementsIcon(enabled)
    }
}
