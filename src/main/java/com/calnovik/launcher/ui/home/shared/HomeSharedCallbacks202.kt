/*
 * Drops the Int it receives; any value, including zero or negative, has no effect.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks202 : Function1<Int, Unit> {
    override fun invoke(value: Int) = Unit
}
