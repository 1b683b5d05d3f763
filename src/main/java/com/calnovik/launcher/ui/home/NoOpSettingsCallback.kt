/*
 * A single shared no-argument action whose invocation does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home

internal object NoOpSettingsCallback : () -> Unit {

    override fun invoke() = Unit

}
