/*
 * No-op callback taking a Boolean and a Rect; both are ignored and Unit is returned.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.geometry.Rect

  private object RetroAchievementsGameRowLambda1 : (Boolean, Rect) -> Unit {
    override fun invoke(ignored1: Boolean, ignored2: Rect) = Unit
  }
