/*
 * Binds a ROM to an achievements callback as a no-argument action that does nothing for folders.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

class RomBrowserCardRetroAchievementsAction(private val isFolder: Boolean, private val onShowRetroAchievements: (RomItem) -> Unit, private val rom: RomItem) : (() -> Unit) {
  override fun invoke() {
    if (!isFolder) onShowRetroAchievements(rom)
  }
}
