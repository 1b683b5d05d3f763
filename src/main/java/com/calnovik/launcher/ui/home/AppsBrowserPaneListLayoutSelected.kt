/*
 * A list-layout callback object; its invoke drops the BrowserListLayout argument and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserListLayout

internal object AppsBrowserPaneListLayoutSelected : (BrowserListLayout) -> Unit {
    override fun invoke(it: BrowserListLayout) = Unit
}
