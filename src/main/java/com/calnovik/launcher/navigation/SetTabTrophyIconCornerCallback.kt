/*
 * Wraps BrowserViewModel.setTabTrophyIconCorner as a (String, TrophyIconCorner) -> Unit function
 * object, so each invoke hands the tab id and corner to the receiver.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.TrophyIconCorner

internal class SetTabTrophyIconCornerCallback(
    private val receiver: BrowserViewModel,
) : (String, TrophyIconCorner) -> Unit {
    override fun invoke(tabId: String, corner: TrophyIconCorner) = receiver.setTabTrophyIconCorner(tabId, corner)
}
