/*
 * Reports the snapshot's preferRetroAchievementsIcon flag each time it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private class PreferRetroAchievementsIconChecked(
    private val settings: IisuSettingsSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean = settings.preferRetroAchievementsIcon
}
