/*
 * Adapts an AddEmulatorTabViewModel to a (String) -> Unit value that hands each console string to
 * onConsoleSelected.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class ConsoleSelectedRef(private val receiver: AddEmulatorTabViewModel) : (String) -> Unit {
    override fun invoke(console: String) {
        receiver.onConsoleSelected(console)
    }
}
