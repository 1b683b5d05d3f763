/*
 * Pairs a browser tab and its console id with the ROM list that a hash batch handles for it.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

data class HashBatchTarget(
    val tab: BrowserTabState,
    val consoleId: Int,
    val roms: List<RomItem>
)
