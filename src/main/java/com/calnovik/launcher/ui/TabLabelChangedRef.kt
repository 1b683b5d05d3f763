/*
 * Adapts an AddEmulatorTabViewModel to a (String) -> Unit value that hands each label string to
 * onTabLabelChanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel

private class TabLabelChangedRef(private val receiver: AddEmulatorTabViewModel) : (String) -> Unit {
    override fun invoke(label: String) {
        receiver.onTabLabelChanged(label)
    }
}
