/*
 * Records a requested app browser layout change in pending state holders: the layout mode is
 * always overwritten, while the list layout is replaced only when a non-null one is given. Nothing
 * else is touched, so whoever reads these holders has to apply the pending values.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal class PendingAppLayoutChanged(
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode?>,
    private val pendingAppListLayout: MutableState<BrowserListLayout?>,
) : (BrowserLayoutMode, BrowserListLayout?) -> Unit {
    override fun invoke(
        appLayoutMode: BrowserLayoutMode,
        appListLayout: BrowserListLayout?,
    ) {
        pendingAppLayoutMode.value = appLayoutMode
        // A null list layout leaves the current pending one unchanged.
        if (appListLayout != null) {
            pendingAppListLayout.value = appListLayout
        }
    }
}
