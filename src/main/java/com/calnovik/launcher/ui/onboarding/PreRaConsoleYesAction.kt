/*
 * Adapts a Boolean callback into a no-argument action that always passes true.
 */
package com.calnovik.launcher.ui.onboarding

class PreRaConsoleYesAction(
    private val onRespondConsole: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() = onRespondConsole(true)
}
