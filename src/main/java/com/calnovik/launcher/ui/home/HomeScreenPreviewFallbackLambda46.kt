/*
 * Singleton callback that takes a nullable RetroAchievement and ignores it, whether null or not.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievement

private object HomeScreenPreviewFallbackLambda46 : (RetroAchievement?) -> Unit {
    override fun invoke(achievement: RetroAchievement?) {}
}
