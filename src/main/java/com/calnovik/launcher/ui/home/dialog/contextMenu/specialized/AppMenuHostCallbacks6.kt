/*
 * Provides a stateless singleton implementing a two-argument function that does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference

internal object AppMenuHostCallbacks6 : (String, AppLaunchPreference?) -> Unit {
    /**
     * A null pref is ignored.
     */
    override fun invoke(packageName: String, pref: AppLaunchPreference?) {
        // No-op default callback.
    }
}
