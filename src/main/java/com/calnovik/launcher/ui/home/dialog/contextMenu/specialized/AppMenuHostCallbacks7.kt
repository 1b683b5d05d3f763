/*
 * Provides a stateless singleton whose invoke ignores both arguments and changes nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal object AppMenuHostCallbacks7 : (String, Boolean) -> Unit {
    override fun invoke(packageName: String, isClosed: Boolean) {
        // No-op default callback.
    }
}
