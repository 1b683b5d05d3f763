/*
 * Holds the home screen's session state as one immutable value: the active section, layout and
 * category selection for the ROM and app lists, browser focus, search and edit flags, and dialog
 * state. Every field has a default, so the no-argument constructor gives a session with the dialog
 * menu Hidden. As a data class, it compares by value and can be copied with single fields changed.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

/**
 * Each settingsReturn field has the type of a current dialog field, so a second full dialog state
 * can be held alongside the current one. The platform category return fields pair up the same way.
 */
internal data class HomeUiSessionSnapshot(
    val activeSection: HomePrimarySection? = null,
    val preferCardinalDirectionalInput: Boolean = false,
    val romCategoryLayoutMode: RomCategoryLayoutMode? = null,
    val appCategoryLayoutMode: RomCategoryLayoutMode? = null,
    val activeRomCategoryId: String? = null,
    val lastSelectedRomCategoryId: String? = null,
    val focusedRomCategoryId: String? = null,
    val activeAppCategoryId: String? = null,
    val lastSelectedAppCategoryId: String? = null,
    val focusedAppCategoryId: String? = null,
    val focusedRomBrowserRomId: String? = null,
    val focusedAppBrowserPackageName: String? = null,
    val isSearchActive: Boolean = false,
    val isEditing: Boolean = false,
    val quickAccessReturnKey: String? = null,
    val quickAccessFocusedKey: String? = null,
    val homeDialogMenuState: HomeDialogMenuState = HomeDialogMenuState.Hidden,
    val dialogMenuOrigin: ContextMenuOrigin? = null,
    val newDialogFocusKey: Int = 0,
    val platformCategorySubmenuPath: List<String> = emptyList(),
    val platformCategoryReturnState: HomeDialogMenuState.PlatformCategory? = null,
    val platformCategoryReturnSubmenuPath: List<String> = emptyList(),
    val progressDialogState: ContextMenuProgressDialogState? = null,
    val progressDialogFocusKey: Int = 0,
    val settingsReturnMenuState: HomeDialogMenuState? = null,
    val settingsReturnPlatformSubmenuPath: List<String> = emptyList(),
    val settingsReturnProgressDialogState: ContextMenuProgressDialogState? = null,
    val settingsReturnProgressDialogFocusKey: Int = 0,
    val dismissDialogSystemRequestId: Int = 0,
    val dismissDialogSystemReason: DialogDismissReason = DialogDismissReason.PreSwap,
    val dismissDialogSystemAutoBackgroundActiveTask: Boolean = false
)
