/*
 * A Float callback that ignores its value and returns Unit, storing nothing.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks201 : Function1<Float, Unit> {
    override fun invoke(value: Float) = Unit
}
