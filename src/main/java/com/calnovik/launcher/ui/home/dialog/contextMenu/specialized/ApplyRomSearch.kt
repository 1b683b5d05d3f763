/*
 * Forwards a search query string to the context menu's apply-ROM-search callback, unchanged.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ApplyRomSearch(private val callbacks: PlatformContextMenuCallbacks) : (String) -> Unit {
    override fun invoke(query: String) {
        callbacks.onApplyRomSearch(query)
    }
}
