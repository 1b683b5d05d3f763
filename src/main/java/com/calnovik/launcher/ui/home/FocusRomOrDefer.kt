/*
 * Routes a ROM focus request: it is delivered at once when idle, or parked in pending state while
 * any scroll runs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calnovik.roms.RomItem

private class FocusRomOrDefer(
    private val isAnyScrollInProgress: State<Boolean>,
    private val deliverRomFocus: (RomItem) -> Unit,
    private val pendingFocusRom: MutableState<RomItem>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        if (isAnyScrollInProgress.value) {
            // Overwrites any earlier pending request, so only the latest ROM is kept.
            pendingFocusRom.value = rom
        } else {
            deliverRomFocus(rom)
        }
    }
}
