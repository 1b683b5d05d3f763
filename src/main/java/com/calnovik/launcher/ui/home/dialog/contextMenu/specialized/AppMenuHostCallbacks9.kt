/*
 * Provides a stateless singleton implementing the app-and-slot function type.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal object AppMenuHostCallbacks9 : (InstalledApp, ManagedMediaSlot) -> Unit {
    /**
     * Calling it leaves both arguments untouched.
     */
    override fun invoke(app: InstalledApp, slot: ManagedMediaSlot) {
        // No-op default callback.
    }
}
