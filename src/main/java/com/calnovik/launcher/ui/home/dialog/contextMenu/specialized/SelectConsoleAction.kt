/*
 * Binds one console, so invoking the action passes that console's shortName, not its longName, to
 * onSelect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition

internal class SelectConsoleAction(
    private val onSelect: (String) -> Unit,
    private val console: ConsoleDefinition,
) : () -> Unit {
    override fun invoke() { onSelect(console.shortName) }
}
