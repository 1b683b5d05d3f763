/*
 * Runs the dismiss callback and then the details callback, in that order, as one no-argument
 * function.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DismissAndShowDetails(
    private val onDismiss: () -> Unit,
    private val onRetroAchievementsShowDetails: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
        onRetroAchievementsShowDetails()
    }
}
