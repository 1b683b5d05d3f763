/*
 * Adapts a command selection callback into a no-argument action that always passes null, selecting
 * no command.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.RomCommandOption

internal class RomCommandClearAction(
    private val onCommandSelected: (RomCommandOption?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCommandSelected(null)
    }
}
