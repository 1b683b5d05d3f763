package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.roms.RomItem

private class RomFocusHandler(
    private val deliverRomFocus: (RomItem) -> Unit,
    private val xmbContextFocused: MutableState<Boolean>
) : (RomItem) -> Unit {
    /**
     * Focus moving onto a rom always clears the XMB context focus before the focus is delivered.
     */
    override fun invoke(focused: RomItem) {
        xmbContextFocused.value = false
        deliverRomFocus(focused)
    }
}
