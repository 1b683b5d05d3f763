/*
 * Reads the focused achievement key from shared state on each call, or null when none is set.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

private class FocusedAchievementKeyReader(
    private val focusedAchievementKey: MutableState<String?>,
) : () -> String? {
    override fun invoke(): String? = focusedAchievementKey.value
}
