package com.calnovik.launcher.ui.home.shared

/**
 * Singleton no-argument function object whose invoke returns Unit immediately.
 */
object HomeSharedCallbacks9 : () -> Unit {
    override fun invoke() {}
}
