/*
 * Adapts a command selection callback into a no-argument action that passes one fixed option.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.RomCommandOption

internal class RomCommandSelectAction(
    private val onCommandSelected: (RomCommandOption?) -> Unit,
    private val option: RomCommandOption
) : () -> Unit {
    override fun invoke() {
        onCommandSelected(option)
    }
}
