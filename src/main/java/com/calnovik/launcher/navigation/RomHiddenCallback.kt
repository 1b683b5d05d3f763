package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/**
 * Platform is passed alongside the ROM id when setting hidden state.
 */
internal class RomHiddenCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, String, Boolean) -> Unit {
    override fun invoke(romId: String, platform: String, hide: Boolean) {
        browserViewModel.setRomHidden(romId, platform, hide)
    }
}
