/*
 * A singleton handler of type (BrowserTabState) -> Unit that ignores its argument and does
 * nothing.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserTabState

internal object AppCategoryPreviewBrowserTabStateHandler : (BrowserTabState) -> Unit {
    override fun invoke(it: BrowserTabState) = Unit
}
