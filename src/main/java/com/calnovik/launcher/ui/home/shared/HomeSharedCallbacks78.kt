/*
 * Singleton three-argument function over a String, a nullable String and a LinkedAppBehavior that
 * does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.LinkedAppBehavior

object HomeSharedCallbacks78 : (String, String?, LinkedAppBehavior) -> Unit {
    override fun invoke(key: String, value: String?, behavior: LinkedAppBehavior) {}
}
