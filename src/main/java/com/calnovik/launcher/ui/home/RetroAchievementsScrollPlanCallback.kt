/*
 * Sets the focus frame override to Rect.Zero when a plan will scroll and virtual focus is off, and
 * otherwise leaves it unchanged.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

private class RetroAchievementsScrollPlanCallback(
    private val useVirtualFocus: Boolean,
    private val focusFrameOverrideBounds: MutableState<Rect?>
) : (String, HomeNavScrollPlan) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") key: String, plan: HomeNavScrollPlan) {
        if (!useVirtualFocus && plan.shouldScroll) {
            focusFrameOverrideBounds.value = Rect.Zero
        }
    }
}
