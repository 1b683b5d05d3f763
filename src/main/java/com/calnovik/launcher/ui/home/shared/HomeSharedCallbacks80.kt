/*
 * Singleton function of a String, a nullable String and a LinkedAppBehavior; invoke ignores all
 * three arguments.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.LinkedAppBehavior

object HomeSharedCallbacks80 : (String, String?, LinkedAppBehavior) -> Unit {
    override fun invoke(key: String, value: String?, behavior: LinkedAppBehavior) {}
}
