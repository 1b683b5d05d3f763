/*
 * Adapts HomeSharedCallbacks into a () -> Unit that forwards to the game-details dismiss callback.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class DismissGameDetails(
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRetroAchievementsDismissGameDetails()
    }
}
