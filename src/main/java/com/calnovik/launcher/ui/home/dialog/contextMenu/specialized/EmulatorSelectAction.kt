/*
 * Wraps a selection callback as a no-argument action that passes the captured emulator's name to
 * onSelect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.EmulatorDefinition

class EmulatorSelectAction internal constructor(
    private val onSelect: (String) -> Unit,
    private val emulator: EmulatorDefinition
) : () -> Unit {

    override fun invoke() {
        onSelect(emulator.name)
    }
}
