/*
 * Forwards a tab id and an alpha to BrowserViewModel.setTabTrophyIconAlpha; the float is passed
 * through as given, without clamping.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetTabTrophyIconAlphaCallback(
    private val receiver: BrowserViewModel,
) : (String, Float) -> Unit {
    override fun invoke(tabId: String, alpha: Float) = receiver.setTabTrophyIconAlpha(tabId, alpha)
}
