/*
 * Decides whether an emulator entry is the selected one by comparing names while ignoring case.
 * With no selected emulator, the nullable name comparison matches only a null name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class SelectedEmulatorCheck(
    private val selectedEmulator: com.calnovik.emulators.EmulatorDefinition?,
    private val emulator: com.calnovik.emulators.EmulatorDefinition
) : () -> Boolean {
    override fun invoke(): Boolean = selectedEmulator?.name.equals(emulator.name, ignoreCase = true)
}
