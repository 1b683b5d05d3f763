/*
 * A do-nothing Boolean callback; the passed flag is never read or stored.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks195 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
