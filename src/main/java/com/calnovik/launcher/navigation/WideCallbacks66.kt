/*
 * Forwards each romId and mode, null included, straight to setRomTitleSectionMode on the held
 * BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.RomTitleSectionMode

private class WideCallbacks66(private val viewModel: BrowserViewModel) : (String, RomTitleSectionMode?) -> Unit {
    override fun invoke(romId: String, mode: RomTitleSectionMode?) = viewModel.setRomTitleSectionMode(romId, mode)
}
