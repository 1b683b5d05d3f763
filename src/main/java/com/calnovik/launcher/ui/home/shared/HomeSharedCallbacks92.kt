package com.calnovik.launcher.ui.home.shared

/**
 * Singleton function that takes one Boolean; either value leads to no effect.
 */
object HomeSharedCallbacks92 : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
