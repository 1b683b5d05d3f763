/*
 * Sends the negation of the snapshot's achievements-summary flag to its change callback; for
 * example, a current value of true sends false.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun ToggleDualDetailAchievementsSummary(
    callbacks: IisuSettingsCallbacks,
    settings: IisuSettingsSnapshot,
) {
    callbacks.onDualDetailShowAchievementsSummaryChange(
        !settings.showDualDetailAchievementsSummary,
    )
}
