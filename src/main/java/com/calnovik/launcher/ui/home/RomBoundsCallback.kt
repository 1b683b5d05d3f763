/*
 * Binds one rom and its focus-tracking state holders so that a (Boolean, Rect) bounds report can
 * be forwarded to updateFocusedRomBounds.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

/**
 * Private to this file, so only code here can construct it; interactionMode and allowAutoFocus
 * stay fixed per instance.
 */
private class RomBoundsCallback(
  private val rom: RomItem,
  private val interactionMode: HomeInteractionMode,
  private val allowAutoFocus: Boolean,
  private val containerOffset: MutableState<Offset>,
  private val lastFocusedRomId: MutableState<String?>,
  private val lastControllerFocusedRomId: MutableState<String?>,
  private val focusedRom: MutableState<FocusedRom?>,
) : (Boolean, Rect) -> Unit {
  override fun invoke(isFocused: Boolean, rect: Rect) {
    // Named arguments keep the same-typed state holders from being swapped; rect is passed as
    // boundsInWindow.
    updateFocusedRomBounds(
      interactionMode = interactionMode,
      allowAutoFocus = allowAutoFocus,
      containerOffset = containerOffset,
      lastFocusedRomId = lastFocusedRomId,
      lastControllerFocusedRomId = lastControllerFocusedRomId,
      focusedRom = focusedRom,
      rom = rom,
      isFocused = isFocused,
      boundsInWindow = rect,
    )
  }
}
