/*
 * A stateless singleton () -> Unit whose invoke has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.home.wide

internal object AppsBrowserPanePreviewAction6 : () -> Unit {
    override fun invoke() = Unit
}
