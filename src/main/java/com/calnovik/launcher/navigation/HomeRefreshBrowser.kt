package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/**
 * Zero-argument adapter for [BrowserViewModel.refresh] on the receiver given at construction.
 */
private class HomeRefreshBrowser(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as BrowserViewModel).refresh()
    }
}
