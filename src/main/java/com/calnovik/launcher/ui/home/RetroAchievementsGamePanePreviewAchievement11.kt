/*
 * No-op callback that takes a non-null RetroAchievement, ignores it, and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievement

  private object RetroAchievementsGamePanePreviewAchievement11 : (RetroAchievement) -> Unit {
    override fun invoke(ignored: RetroAchievement) = Unit
  }
