/*
 * Callback that passes false to runInBackgroundAction each time it is invoked.
 */
package com.calnovik.launcher.ui.home.wide

internal class ConsoleHashJobBackgroundOff(
    private val runInBackgroundAction: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        runInBackgroundAction(false)
    }
}
