/*
 * A singleton (BrowserLayoutMode) -> Unit handler that ignores the given mode and returns Unit.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserLayoutMode

internal object AppsBrowserPanePreviewLayoutModeHandler : (BrowserLayoutMode) -> Unit {
    override fun invoke(it: BrowserLayoutMode) = Unit
}
