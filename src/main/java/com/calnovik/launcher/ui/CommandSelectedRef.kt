/*
 * Adapts an AddEmulatorTabViewModel to a (String) -> Unit value that hands each command string to
 * onCommandSelected.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class CommandSelectedRef(private val receiver: AddEmulatorTabViewModel) : (String) -> Unit {
    override fun invoke(command: String) {
        receiver.onCommandSelected(command)
    }
}
