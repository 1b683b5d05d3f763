/*
 * Adapts HomeSharedCallbacks into a plain () -> Unit, so invoking it forwards straight to the
 * achievement-details dismiss callback.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class DismissAchievementDetails(
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRetroAchievementsDismissAchievementDetails()
    }
}
