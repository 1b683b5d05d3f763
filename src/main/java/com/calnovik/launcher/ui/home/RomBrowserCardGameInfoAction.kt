/*
 * Binds one ROM to a game-info callback as a no-argument click action.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

class RomBrowserCardGameInfoAction(private val onShowGameInfo: (RomItem) -> Unit, private val rom: RomItem) : (() -> Unit) {
  override fun invoke() {
    onShowGameInfo(rom)
  }
}
