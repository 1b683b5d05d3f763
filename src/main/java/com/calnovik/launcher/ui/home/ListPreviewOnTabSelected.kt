/*
 * Discards any BrowserTabState; the Apps preview uses it for category selection.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserTabState

internal object ListPreviewOnTabSelected : (BrowserTabState) -> Unit {
    override fun invoke(tab: BrowserTabState) = Unit
}
