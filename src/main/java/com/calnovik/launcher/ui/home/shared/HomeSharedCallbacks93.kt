package com.calnovik.launcher.ui.home.shared

/**
 * Singleton Boolean consumer whose invoke body is empty and returns Unit.
 */
object HomeSharedCallbacks93 : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
