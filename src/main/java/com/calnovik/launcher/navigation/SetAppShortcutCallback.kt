/*
 * Function object taking an app id and a flag, passing both to setAppShortcut on the browser view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetAppShortcutCallback(
    private val viewModel: BrowserViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(appId: String, enabled: Boolean) {
        viewModel.setAppShortcut(appId, enabled)
    }
}
