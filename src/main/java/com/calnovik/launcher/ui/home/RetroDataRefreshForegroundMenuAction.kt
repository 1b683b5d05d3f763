/*
 * Zero-argument menu action that always calls the injected runner with false.
 */
package com.calnovik.launcher.ui.home

internal class RetroDataRefreshForegroundMenuAction(
    private val runInBackgroundAction: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        runInBackgroundAction(false)
    }
}
