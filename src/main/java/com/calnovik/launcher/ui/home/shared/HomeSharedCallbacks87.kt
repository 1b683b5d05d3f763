package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function that takes a string list; invoking it changes nothing.
 */
object HomeSharedCallbacks87 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
