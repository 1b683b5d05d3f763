/*
 * Each call creates a separate MutableState<String> holding an empty string, so values typed into
 * one are not seen by another.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

  private object RetroAchievementsLoginUsernameState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
  }
