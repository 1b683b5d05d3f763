/*
 * Asks the callbacks to change the layout to Grid, passing null as the second argument.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode

internal class SwitchToGridLayout(
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() = callbacks.onChangeLayout(BrowserLayoutMode.Grid, null)
}
