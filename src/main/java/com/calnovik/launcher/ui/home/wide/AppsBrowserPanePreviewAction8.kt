/*
 * A singleton () -> Unit action whose invoke body is empty and returns Unit.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction8 : () -> Unit {
    override fun invoke() = Unit
}
