/*
 * A singleton (BrowserListLayout) -> Unit callback that ignores the layout and returns Unit
 * without side effects.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserListLayout

internal object AppsBrowserPanePreviewListLayoutHandler : (BrowserListLayout) -> Unit {
    override fun invoke(it: BrowserListLayout) = Unit
}
