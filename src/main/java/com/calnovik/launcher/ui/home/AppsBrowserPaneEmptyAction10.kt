/*
 * A singleton no-argument callback whose invoke returns Unit and does nothing else.
 */
package com.calnovik.launcher.ui.home

internal object AppsBrowserPaneEmptyAction10 : () -> Unit {
    override fun invoke() = Unit
}
