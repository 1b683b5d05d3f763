/*
 * Singleton function that takes a String and two nullable Strings and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

object HomeSharedCallbacks81 : (String, String?, String?) -> Unit {
    override fun invoke(key: String, value: String?, extra: String?) {}
}
