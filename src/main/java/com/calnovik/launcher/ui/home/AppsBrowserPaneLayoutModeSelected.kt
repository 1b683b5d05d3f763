/*
 * A layout-mode callback that ignores the BrowserLayoutMode it receives and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserLayoutMode

internal object AppsBrowserPaneLayoutModeSelected : (BrowserLayoutMode) -> Unit {
    override fun invoke(it: BrowserLayoutMode) = Unit
}
