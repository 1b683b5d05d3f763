/*
 * Wraps handleRomLongPress as a (RomItem) -> Unit, supplying the stored handler and folder targets
 * on each call.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class RomLongPressCallback(
  private val onRomLongPressed: (RomItem) -> Unit,
  private val folderTargets: Map<String, FolderTarget>,
) : (RomItem) -> Unit {
  override fun invoke(it: RomItem) {
    handleRomLongPress(onRomLongPressed, folderTargets, it)
  }
}
