/*
 * No-op callback that accepts a non-null RetroAchievementsGameProgress, ignores it, and returns
 * Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementsGameProgress

  private object RetroAchievementsLoginPanePreviewProgress5 :
    (RetroAchievementsGameProgress) -> Unit {
    override fun invoke(ignored: RetroAchievementsGameProgress) = Unit
  }
