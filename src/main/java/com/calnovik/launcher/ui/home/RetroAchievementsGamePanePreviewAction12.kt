/*
 * No-op callback with no arguments; calling it does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home

  private object RetroAchievementsGamePanePreviewAction12 : () -> Unit {
    override fun invoke() = Unit
  }
