/*
 * Groups one browser tab and its console id with the ROMs to refresh for it.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

data class RetroDataBatchTarget(
    val tab: BrowserTabState,
    val consoleId: Int,
    val roms: List<RomItem>,
)
