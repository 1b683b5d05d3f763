/*
 * A singleton () -> Unit action that does nothing when invoked and holds no state.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction5 : () -> Unit {
    override fun invoke() = Unit
}
