package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function of a String and a Boolean that ignores both values.
 */
object HomeSharedCallbacks89 : (String, Boolean) -> Unit {
    override fun invoke(key: String, enabled: Boolean) {}
}
