/*
 * Closes the context menu before running the supplied details callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal class RetroAchievementsDetailsAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val onRetroAchievementsShowDetails: () -> Unit
) : () -> Unit {

    override fun invoke() {
        builder.dismissContextMenu()
        onRetroAchievementsShowDetails()
    }
}
