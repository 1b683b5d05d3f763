/*
 * Singleton no-argument function object; calling it has no effect at all.
 */
package com.calnovik.launcher.ui.home.shared

object HomeSharedCallbacks74 : () -> Unit {
    override fun invoke() {}
}
