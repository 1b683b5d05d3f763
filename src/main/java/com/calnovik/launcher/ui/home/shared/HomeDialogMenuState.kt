/*
 * Models which dialog menu the home screen shows as a closed set of states. It is either Hidden or
 * one variant per menu, and each variant carries the data that menu needs, so a single value picks
 * both the menu and its context.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

sealed class HomeDialogMenuState {
    object Hidden : HomeDialogMenuState()

    data class TopLevel(
        val section: HomePrimarySection,
        val activeRomCategoryId: String? = null,
        val activeAppCategoryId: String? = null,
        val contextTitle: String = "iiSU Actions"
    ) : HomeDialogMenuState()

    /**
     * Unlike RomBrowser's console, this category may be null. Both browsers default to an empty
     * submenu path and to false for dismissDialogSystemOnSubmenuBack.
     */
    data class AppBrowser(
        val category: BrowserTabState?,
        val selectedApp: InstalledApp?,
        val initialSubmenuPath: List<String> = emptyList(),
        val dismissDialogSystemOnSubmenuBack: Boolean = false
    ) : HomeDialogMenuState()

    data class RomBrowser(
        val console: BrowserTabState,
        val selectedRom: RomItem?,
        val initialSubmenuPath: List<String> = emptyList(),
        val dismissDialogSystemOnSubmenuBack: Boolean = false
    ) : HomeDialogMenuState()

    data class PlatformCategory(
        val focusedConsole: BrowserTabState?,
        val roms: List<RomItem>
    ) : HomeDialogMenuState()

    object IisuSettings : HomeDialogMenuState()

    object ThorSettings : HomeDialogMenuState()

    data class AddEditConsole(
        val isEditing: Boolean,
        val editingTabId: String? = null
    ) : HomeDialogMenuState()
}
