/*
 * Adapts an AddEmulatorTabViewModel to a (String) -> Unit value that hands each package name to
 * onEmulatorPackageSelected.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class EmulatorPackageSelectedRef(private val receiver: AddEmulatorTabViewModel) : (String) -> Unit {
    override fun invoke(packageName: String) {
        receiver.onEmulatorPackageSelected(packageName)
    }
}
