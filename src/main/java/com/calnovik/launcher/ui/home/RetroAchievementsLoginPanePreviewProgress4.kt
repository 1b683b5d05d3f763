/*
 * No-op callback that accepts a nullable RetroAchievementsGameProgress, ignores it, and returns
 * Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementsGameProgress

  private object RetroAchievementsLoginPanePreviewProgress4 :
    (RetroAchievementsGameProgress?) -> Unit {
    override fun invoke(ignored: RetroAchievementsGameProgress?) = Unit
  }
