/*
 * Forwards a tab id and a flag, in that order, to BrowserViewModel.setTabPreferNativeRomIconSize,
 * presenting the setter as a two-argument function value.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetTabPreferNativeRomIconSizeCallback(
    private val receiver: BrowserViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(tabId: String, enabled: Boolean) = receiver.setTabPreferNativeRomIconSize(tabId, enabled)
}
