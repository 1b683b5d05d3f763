/*
 * Forwards a submitted search query unchanged to the host's onApplySearch callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ApplySearchAction(
    private val callbacks: AppMenuHostCallbacks
) : (String) -> Unit {
    override fun invoke(query: String) {
        callbacks.onApplySearch(query)
    }
}
