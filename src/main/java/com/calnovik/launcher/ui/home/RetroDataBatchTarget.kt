/*
 * Groups one browser tab with its console id and the ROMs to process.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

data class RetroDataBatchTarget(
    val tab: BrowserTabState,
    val consoleId: Int,
    val roms: List<RomItem>,
)
