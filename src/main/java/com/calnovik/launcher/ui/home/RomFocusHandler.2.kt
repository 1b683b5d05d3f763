package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calnovik.roms.RomItem

/**
 * Focus callback for a tile: focus is delivered right away when no scroll is active, otherwise
 * recorded as pending.
 */
internal class RomFocusHandler(
    private val isAnyScrollInProgress: State<Boolean>,
    private val deliverRomFocus: (RomItem) -> Unit,
    private val pendingFocusRom: MutableState<RomItem?>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        // While a scroll is running, keep the focus target as pending instead of delivering it.
        if (isAnyScrollInProgress.value) {
            // A later focus during the same scroll replaces the pending value, so only the latest
            // target is kept.
            setPendingFocusRom(pendingFocusRom = pendingFocusRom, rom = rom)
        } else {
            deliverRomFocus(rom)
        }
    }
}
