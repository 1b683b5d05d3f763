package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function that accepts a list of strings; any list, including an empty one, is ignored.
 */
object HomeSharedCallbacks84 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
