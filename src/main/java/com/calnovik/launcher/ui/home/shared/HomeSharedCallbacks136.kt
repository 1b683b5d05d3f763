/*
 * Singleton Boolean callback; both true and false are accepted and ignored.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks136 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
