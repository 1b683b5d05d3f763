/*
 * No-op callback that takes a nullable RetroAchievement, ignores it, and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievement

  private object RetroAchievementsGamePanePreviewAchievement10 : (RetroAchievement?) -> Unit {
    override fun invoke(ignored: RetroAchievement?) = Unit
  }
