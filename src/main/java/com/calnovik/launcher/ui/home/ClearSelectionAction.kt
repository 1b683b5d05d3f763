package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ClearSelectionAction(
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    /**
     * Clears the selection, then also sends null focus so no ROM stays marked as focused.
     */
    override operator fun invoke() {
        callbacks.onClearSelection()
        // Also drop any RetroAchievements focus along with the selection.
        callbacks.onRetroAchievementsRomFocused(null, null, null)
    }
}
