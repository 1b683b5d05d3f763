/*
 * Each call reads the wrapped progress's completionPercent and clamps it into 0..1, so 1.25 yields
 * 1.0, -0.1 yields 0.0, and 0.4 passes through unchanged.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementsGameProgress

import kotlin.ranges.coerceIn

  private class RetroAchievementsGameRowProgressFraction(
    private val progress: RetroAchievementsGameProgress,
  ) : () -> Float {
    override fun invoke(): Float = progress.completionPercent.coerceIn(0f, 1f)
  }
