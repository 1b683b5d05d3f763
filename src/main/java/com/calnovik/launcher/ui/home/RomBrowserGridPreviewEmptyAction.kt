/*
 * Grid preview no-argument action that does nothing when it is invoked.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserGridPreviewEmptyAction : (() -> Unit) {
    override fun invoke() {}
}
