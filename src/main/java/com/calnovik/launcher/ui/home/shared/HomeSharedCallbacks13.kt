/*
 * Singleton one-argument callback for a Boolean that ignores whether it is true or false.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks13 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
