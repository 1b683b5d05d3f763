/*
 * Singleton callback receiving a (Boolean) -> Unit function, which it never calls.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks133 : Function1<(Boolean) -> Unit, Unit> {
    override fun invoke(value: (Boolean) -> Unit) {}
}
