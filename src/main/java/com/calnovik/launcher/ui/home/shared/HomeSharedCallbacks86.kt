package com.calnovik.launcher.ui.home.shared

/**
 * Stateless singleton that implements (List<String>) -> Unit with an empty invoke body.
 */
object HomeSharedCallbacks86 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
