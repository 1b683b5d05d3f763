/*
 * Singleton callback that takes a non-null RetroAchievementsGameProgress, which its empty body
 * ignores.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementsGameProgress

private object HomeScreenPreviewFallbackLambda45 : (RetroAchievementsGameProgress) -> Unit {
    override fun invoke(it: RetroAchievementsGameProgress) {}
}
