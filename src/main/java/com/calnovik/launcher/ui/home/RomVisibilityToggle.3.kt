package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Holds the visibility seen when built; invoking always requests the opposite of that captured
 * value.
 */
private class RomVisibilityToggle(
  private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
  private val rom: RomItem,
  private val isHidden: Boolean,
) : () -> Unit {
  override fun invoke() {
    onToggleRomVisibility(rom, !isHidden)
  }
}
