package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function over List<String> that ignores its argument and returns Unit.
 */
object HomeSharedCallbacks85 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
