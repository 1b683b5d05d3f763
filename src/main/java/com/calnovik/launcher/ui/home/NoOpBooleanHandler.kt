/*
 * Boolean callback that discards the flag it receives and does nothing.
 */
package com.calnovik.launcher.ui.home

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
