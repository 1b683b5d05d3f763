/*
 * A singleton no-argument () -> Unit action whose invoke returns Unit without doing anything.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction3 : () -> Unit {
    override fun invoke() = Unit
}
