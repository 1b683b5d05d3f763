/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.calnovik.launcher.ui.home

internal object ListPreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
