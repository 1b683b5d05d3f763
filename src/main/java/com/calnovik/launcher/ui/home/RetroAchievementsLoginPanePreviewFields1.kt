/*
 * No-op callback taking two String arguments; both are ignored and Unit is returned.
 */
package com.calnovik.launcher.ui.home

  private object RetroAchievementsLoginPanePreviewFields1 : (String, String) -> Unit {
    override fun invoke(ignored1: String, ignored2: String) = Unit
  }
