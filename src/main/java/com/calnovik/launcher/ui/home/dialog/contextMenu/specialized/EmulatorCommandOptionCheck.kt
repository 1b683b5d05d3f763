/*
 * Marks a command option as selected only when its command string equals the ROM's current command
 * exactly.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class EmulatorCommandOptionCheck(
    private val currentCommand: String?,
    private val option: com.calnovik.emulators.EmulatorCommandDefinition
) : () -> Boolean {
    override fun invoke(): Boolean = currentCommand == option.command
}
