/*
 * Provides a stateless singleton that matches the three-argument function type it implements.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.LinkedAppBehavior

internal object AppMenuHostCallbacks5 : (String, String?, LinkedAppBehavior) -> Unit {
    /**
     * A null packageName is accepted and ignored.
     */
    override fun invoke(launcherSystem: String, packageName: String?, behavior: LinkedAppBehavior) {
        // No-op default callback.
    }
}
