/*
 * A Long callback that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

internal object NoOpLongCallbackFirst : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
