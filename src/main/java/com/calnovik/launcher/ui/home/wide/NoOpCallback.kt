/*
 * A shared zero-argument callback whose invocation does nothing at all.
 */
package com.calnovik.launcher.ui.home.wide

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
