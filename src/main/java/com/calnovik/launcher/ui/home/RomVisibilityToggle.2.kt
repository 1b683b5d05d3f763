package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Click callback that toggles ROM visibility.
 * Inverts the current hidden state and passes it to the parent.
 * Receives: no parameters (captures RomItem, isHidden via closure).
 * Returns: Unit (forwards visibility toggle to onToggleRomVisibility).
 *
 * @property onToggleRomVisibility the parent-provided visibility callback
 * @property rom the ROM item this controls
 * @property isHidden current hidden state — the toggle inverts this
 */
internal class RomVisibilityToggle(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean,
) : Function0<Unit> {
    /**
     * isHidden was captured when the callback was created. The request is always the inverse of
     * that captured value: a hidden ROM asks to become visible, and a visible one asks to be
     * hidden.
     */
    override fun invoke() {
        // Pass the inverse of the current hidden state
        onToggleRomVisibility(rom, !isHidden)
    }
}
