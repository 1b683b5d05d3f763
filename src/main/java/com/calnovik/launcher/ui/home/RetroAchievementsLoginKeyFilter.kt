/*
 * Returns true only for key-down events whose native key code
 * LauncherInputKeys.isDirectionalOrTabKey accepts; key-up events and all other keys give false.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys

  private object RetroAchievementsLoginKeyFilter : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean =
      event.nativeKeyEvent.run {
        // The type check runs first, so isDirectionalOrTabKey is never called for events that are
        // not key-down.
        event.type == KeyEventType.KeyDown &&
          LauncherInputKeys.isDirectionalOrTabKey(keyCode)
      }
  }
