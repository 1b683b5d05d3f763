/*
 * Adapts an AddEmulatorTabViewModel to a (String) -> Unit value that hands each emulator string to
 * onEmulatorSelected.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class EmulatorSelectedRef(private val receiver: AddEmulatorTabViewModel) : (String) -> Unit {
    override fun invoke(emulator: String) {
        receiver.onEmulatorSelected(emulator)
    }
}
