/*
 * Zero-argument action that always calls the injected runner with true.
 */
package com.calnovik.launcher.ui.home

internal class ConsoleHashJobBackgroundAction(
    private val runInBackgroundAction: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        runInBackgroundAction(true)
    }
}
