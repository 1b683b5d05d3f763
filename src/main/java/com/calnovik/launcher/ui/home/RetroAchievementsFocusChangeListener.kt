/*
 * Handles focus moving to an achievement or to nothing. It clears any focus-frame override,
 * records the focused key in both key states, then notifies the callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.calnovik.retroachievements.RetroAchievement

private class RetroAchievementsFocusChangeListener(
    private val onAchievementFocused: (RetroAchievement?) -> Unit,
    private val focusFrameOverrideBounds: MutableState<Rect?>,
    private val focusedAchievementKey: MutableState<String?>,
    private val lastFocusedAchievementKey: MutableState<String?>
) : (RetroAchievement?) -> Unit {
    override fun invoke(achievement: RetroAchievement?) {
        // Cleared even when focus goes to null.
        focusFrameOverrideBounds.value = null
        // Null focus leaves both keys at their last values.
        if (achievement != null) {
            val key = achievement.id.toString()
            focusedAchievementKey.value = key
            lastFocusedAchievementKey.value = key
        }
        onAchievementFocused(achievement)
    }
}
