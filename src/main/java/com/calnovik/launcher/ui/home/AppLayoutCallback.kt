/*
 * Records a chosen app layout mode, and optionally a list layout, into two pending Compose states
 * supplied by the caller.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal class AppLayoutCallback(
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode>,
    private val pendingAppListLayout: MutableState<BrowserListLayout>
) : (BrowserLayoutMode, BrowserListLayout?) -> Unit {
    override fun invoke(mode: BrowserLayoutMode, xmbLayout: BrowserListLayout?) {
        setPendingAppLayoutMode(pendingAppLayoutMode, mode)
        // A null list layout leaves the pending list layout as it was, so a caller can change the
        // mode alone.
        if (xmbLayout != null) {
            setPendingAppListLayout(pendingAppListLayout, xmbLayout)
        }
    }
}
