/*
 * Adapts BrowserViewModel.setTabRomTitleSectionMode to a (String, RomTitleSectionMode) -> Unit
 * function object, so each invoke forwards the tab id and chosen mode unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.RomTitleSectionMode

internal class SetTabRomTitleSectionModeCallback(
    private val receiver: BrowserViewModel,
) : (String, RomTitleSectionMode) -> Unit {
    override fun invoke(tabId: String, mode: RomTitleSectionMode) = receiver.setTabRomTitleSectionMode(tabId, mode)
}
