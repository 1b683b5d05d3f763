/*
 * A singleton (String) -> Unit handler that discards the string it receives and does nothing.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewStringHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
