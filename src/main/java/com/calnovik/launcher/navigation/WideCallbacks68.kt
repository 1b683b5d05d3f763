/*
 * Passes each romId and nullable alpha unchanged to setRomTrophyIconAlpha on the held
 * BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class WideCallbacks68(private val viewModel: BrowserViewModel) : (String, Float?) -> Unit {
    override fun invoke(romId: String, alpha: Float?) = viewModel.setRomTrophyIconAlpha(romId, alpha)
}
