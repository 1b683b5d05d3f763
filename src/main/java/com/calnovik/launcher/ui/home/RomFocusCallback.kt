/*
 * Routes a focused rom either directly to deliverRomFocus or, during scrolling, into
 * pendingFocusRom through setPendingFocusRom.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calnovik.roms.RomItem

private class RomFocusCallback(
  private val isAnyScrollInProgress: State<Boolean>,
  private val deliverRomFocus: (RomItem) -> Unit,
  private val pendingFocusRom: MutableState<RomItem?>,
) : (RomItem) -> Unit {
  /**
   * isAnyScrollInProgress is read at each call, so the branch follows the current scroll state.
   */
  override fun invoke(focused: RomItem) {
    // While scrolling, hold the focus change until the scroll settles.
    if (isAnyScrollInProgress.value) {
      setPendingFocusRom(pendingFocusRom, focused)
    } else {
      deliverRomFocus(focused)
    }
  }
}
