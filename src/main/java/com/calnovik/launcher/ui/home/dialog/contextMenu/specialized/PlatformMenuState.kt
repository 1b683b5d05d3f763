/*
 * Closed set of context menu states: hidden, a ROM browser menu, an add or edit dialog, or a
 * category menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

sealed class PlatformMenuState {
    object Hidden : PlatformMenuState()

    data class RomBrowserMenu(
        val console: BrowserTabState,
        val selectedRom: RomItem?,
    ) : PlatformMenuState()

    /**
     * editingTabId defaults to null, so a dialog can be built from isEditing alone.
     */
    data class AddEditDialog(
        val isEditing: Boolean,
        val editingTabId: String? = null,
    ) : PlatformMenuState()

    data class CategoryMenu(
        val focusedConsole: BrowserTabState?,
        val roms: List<RomItem>,
    ) : PlatformMenuState()
}
