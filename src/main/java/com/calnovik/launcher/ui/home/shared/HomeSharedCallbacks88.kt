package com.calnovik.launcher.ui.home.shared

/**
 * Singleton List<String> consumer whose invoke does nothing with the given list.
 */
object HomeSharedCallbacks88 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
