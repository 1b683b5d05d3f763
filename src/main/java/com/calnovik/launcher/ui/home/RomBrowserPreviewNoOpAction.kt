/*
 * Provides a file-private singleton function with no parameters whose invocation does nothing and
 * returns Unit.
 */
package com.calnovik.launcher.ui.home

private object RomBrowserPreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
