/*
 * Forwards each romId and corner, null included, straight to setRomTrophyIconCorner on the held
 * BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.TrophyIconCorner

private class WideCallbacks67(private val viewModel: BrowserViewModel) : (String, TrophyIconCorner?) -> Unit {
    override fun invoke(romId: String, corner: TrophyIconCorner?) = viewModel.setRomTrophyIconCorner(romId, corner)
}
