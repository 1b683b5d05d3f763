package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calnovik.roms.RomItem

/**
 * Focus callback for a ROM tile. Built with a scroll flag, focus is delivered right away when no
 * scroll is active and otherwise recorded as pending; built with the XMB context flag, focus
 * moving onto a ROM always clears the XMB context focus before the focus is delivered.
 */
internal class RomFocusHandler(
    private val isAnyScrollInProgress: State<Boolean>?,
    private val deliverRomFocus: (RomItem) -> Unit,
    private val pendingFocusRom: MutableState<RomItem?>?,
    private val xmbContextFocused: MutableState<Boolean>?,
) : (RomItem) -> Unit {

    constructor(
        isAnyScrollInProgress: State<Boolean>,
        deliverRomFocus: (RomItem) -> Unit,
        pendingFocusRom: MutableState<RomItem?>,
    ) : this(isAnyScrollInProgress, deliverRomFocus, pendingFocusRom, null)

    constructor(
        deliverRomFocus: (RomItem) -> Unit,
        xmbContextFocused: MutableState<Boolean>,
    ) : this(null, deliverRomFocus, null, xmbContextFocused)

    override fun invoke(rom: RomItem) {
        xmbContextFocused?.value = false
        // While a scroll is running, keep the focus target as pending instead of delivering it. A
        // later focus during the same scroll replaces the pending value, so only the latest target
        // is kept.
        if (isAnyScrollInProgress?.value == true && pendingFocusRom != null) {
            pendingFocusRom.value = rom
        } else {
            deliverRomFocus(rom)
        }
    }
}
