/*
 * Singleton zero-argument function whose invoke has an empty body and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

object HomeSharedCallbacks73 : () -> Unit {
    override fun invoke() {}
}
