package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/**
 * The tab id is passed alongside the ROM id when setting hidden state.
 */
internal class RomHiddenCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, String, Boolean) -> Unit {
    override fun invoke(tabId: String, romId: String, hide: Boolean) {
        browserViewModel.setRomHidden(tabId, romId, hide)
    }
}
