/*
 * Passes a tab id and a nullable preset id to BrowserViewModel.setTabRomIconAspectRatioPresetId; a
 * null preset id is forwarded as null rather than replaced.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetTabRomIconAspectRatioPresetIdCallback(
    private val receiver: BrowserViewModel,
) : (String, String?) -> Unit {
    override fun invoke(tabId: String, presetId: String?) = receiver.setTabRomIconAspectRatioPresetId(tabId, presetId)
}
