/*
 * Singleton function that accepts a String and a possibly null AppLaunchPreference; invoke ignores
 * both arguments.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.AppLaunchPreference

object HomeSharedCallbacks79 : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(key: String, preference: AppLaunchPreference?) {}
}
