/*
 * Forwards a ROM id and a flag, in that order, to BrowserViewModel.setRomPreferNativeRomIconSize,
 * presenting the setter as a two-argument function value.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomPreferNativeRomIconSizeCallback(
    private val receiver: BrowserViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(romId: String, enabled: Boolean) = receiver.setRomPreferNativeRomIconSize(romId, enabled)
}
