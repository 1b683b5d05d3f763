/*
 * Switches to Grid mode through onChangeLayout, passing null in place of a list layout.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode

class SetGridLayout(private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onChangeLayout(BrowserLayoutMode.Grid, null)
}
