/*
 * A second Long callback that ignores its argument, behaving the same as the first.
 */
package com.calnovik.launcher.ui.home.shared

internal object NoOpLongCallbackSecond : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
