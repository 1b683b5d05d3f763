/*
 * Stores the activated achievement's id, as a string, as the last activated key, then passes the
 * achievement on to the supplied callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.retroachievements.RetroAchievement

private class RetroAchievementsActivationListener(
    private val onAchievementActivated: (RetroAchievement) -> Unit,
    private val lastActivatedAchievementKey: MutableState<String?>
) : (RetroAchievement) -> Unit {
    override fun invoke(activated: RetroAchievement) {
        // The key is set before forwarding, so the callback already sees the updated value.
        lastActivatedAchievementKey.value = activated.id.toString()
        onAchievementActivated(activated)
    }
}
