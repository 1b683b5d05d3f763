/*
 * A singleton no-op () -> Unit action, so calling it any number of times changes nothing.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction7 : () -> Unit {
    override fun invoke() = Unit
}
