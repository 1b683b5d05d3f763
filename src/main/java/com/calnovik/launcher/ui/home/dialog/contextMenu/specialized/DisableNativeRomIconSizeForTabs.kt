/*
 * Clears the native ROM icon size preference on every given tab, one callback per tab; an empty
 * list sends nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class DisableNativeRomIconSizeForTabs(
    private val romTabs: List<BrowserTabState>,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        romTabs.forEach { tab ->
            callbacks.onSetTabPreferNativeRomIconSize(tab.id, false)
        }
    }
}
