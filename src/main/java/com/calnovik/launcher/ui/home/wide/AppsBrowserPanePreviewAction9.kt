/*
 * A stateless singleton () -> Unit action that returns Unit without any side effects.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction9 : () -> Unit {
    override fun invoke() = Unit
}
