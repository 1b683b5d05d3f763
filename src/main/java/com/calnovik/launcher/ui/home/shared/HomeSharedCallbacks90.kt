package com.calnovik.launcher.ui.home.shared

/**
 * Stateless singleton that implements (String, Boolean) -> Unit with an empty body.
 */
object HomeSharedCallbacks90 : (String, Boolean) -> Unit {
    override fun invoke(key: String, enabled: Boolean) {}
}
