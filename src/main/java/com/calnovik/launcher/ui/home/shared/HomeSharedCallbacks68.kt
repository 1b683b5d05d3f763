/*
 * Singleton function that takes a BrowserListLayout, ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.BrowserListLayout

object HomeSharedCallbacks68 : (BrowserListLayout) -> Unit {
    override fun invoke(it: BrowserListLayout) {}
}
