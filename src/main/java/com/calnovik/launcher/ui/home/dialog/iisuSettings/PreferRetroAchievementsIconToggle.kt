/*
 * Toggles the icon preference by sending the negated preferRetroAchievementsIcon flag from the
 * snapshot to onPreferRetroAchievementsIconChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.Unit

internal class PreferRetroAchievementsIconToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        // A false flag sends true.
        callbacks.onPreferRetroAchievementsIconChange(
            !settings.preferRetroAchievementsIcon,
        )
    }
}
