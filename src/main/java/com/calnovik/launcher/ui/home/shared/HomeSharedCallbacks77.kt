/*
 * Singleton function that takes a String and a nullable AppLaunchPreference and ignores both, null
 * included.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.AppLaunchPreference

object HomeSharedCallbacks77 : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(key: String, preference: AppLaunchPreference?) {}
}
