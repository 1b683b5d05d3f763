/*
 * Forwards each romId and nullable presetId unchanged to setRomIconAspectRatioPresetId on the held
 * BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class WideCallbacks65(private val viewModel: BrowserViewModel) : (String, String?) -> Unit {
    override fun invoke(romId: String, presetId: String?) = viewModel.setRomIconAspectRatioPresetId(romId, presetId)
}
