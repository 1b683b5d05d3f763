/*
 * Exposes receiver.refreshAppCategoryMetadata as a no-argument function value that can be handed
 * around as a callback.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class RefreshAppCategoryMetadataCallback(
    private val receiver: BrowserViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.refreshAppCategoryMetadata()
    }
}
