package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function of two non-null Strings and a Boolean, with an empty body.
 */
object HomeSharedCallbacks82 : (String, String, Boolean) -> Unit {
    override fun invoke(key: String, value: String, enabled: Boolean) {}
}
