/*
 * Function object taking a ROM id and a flag, passing both to setRomShortcut on the browser view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomShortcutCallback(
    private val viewModel: BrowserViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(romId: String, enabled: Boolean) {
        viewModel.setRomShortcut(romId, enabled)
    }
}
