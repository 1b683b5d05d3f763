/*
 * True only when the browser layout mode is Grid; no list layout is consulted for this test.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode

class IsGridLayout(private val currentLayoutMode: BrowserLayoutMode) : () -> Boolean {
    override fun invoke() = currentLayoutMode == BrowserLayoutMode.Grid
}
