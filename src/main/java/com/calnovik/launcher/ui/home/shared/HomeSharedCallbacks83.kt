package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function that takes a String and a Boolean; calling it has no effect.
 */
object HomeSharedCallbacks83 : (String, Boolean) -> Unit {
    override fun invoke(key: String, enabled: Boolean) {}
}
