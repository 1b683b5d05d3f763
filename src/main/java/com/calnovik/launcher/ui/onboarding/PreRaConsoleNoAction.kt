/*
 * Adapts a Boolean callback into a no-argument action that always passes false.
 */
package com.calnovik.launcher.ui.onboarding

class PreRaConsoleNoAction(
    private val onRespondConsole: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() = onRespondConsole(false)
}
