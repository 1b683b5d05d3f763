/*
 * Singleton callback that takes a nullable RetroAchievementsGameProgress and ignores it, whether
 * null or not.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementsGameProgress

private object HomeScreenPreviewFallbackLambda44 : (RetroAchievementsGameProgress?) -> Unit {
    override fun invoke(progress: RetroAchievementsGameProgress?) {}
}
