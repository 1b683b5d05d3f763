/*
 * Returns the snapshot's showDualDetailAchievementsSummary flag unchanged, with no defaulting or
 * mapping.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun DualDetailAchievementsSummaryValue(
    settings: IisuSettingsSnapshot,
): Boolean {
    return settings.showDualDetailAchievementsSummary
}
