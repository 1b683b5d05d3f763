/*
 * Callback that passes true to runInBackgroundAction each time it is invoked.
 */
package com.calnovik.launcher.ui.home.wide

internal class ConsoleHashJobBackgroundOn(
    private val runInBackgroundAction: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        runInBackgroundAction(true)
    }
}
