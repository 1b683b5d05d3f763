/*
 * Mirrors the context menu flag into the home dialog menu state, keeping its top-level snapshot in
 * step with the current section and title.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal fun homeDialogMenuStateSync(
    showContextMenuDelegate: MutableState<Boolean>,
    homeDialogMenuStateDelegate: MutableState<HomeDialogMenuState>,
    activeSectionDelegate: MutableState<HomePrimarySection>,
    activeRomCategoryIdDelegate: MutableState<String>,
    activeAppCategoryIdDelegate: MutableState<String>,
    contextMenuTitleDelegate: MutableState<String>,
) {
    val showContextMenu = HomeScreenRuntimeHost.getShowContextMenu(showContextMenuDelegate)
    val homeDialogMenuState = HomeScreenRuntimeHost.getHomeDialogMenuState(homeDialogMenuStateDelegate)
    if (showContextMenu) {
        // While the menu shows, Hidden or TopLevel is replaced by a fresh TopLevel built from the
        // active section, both category ids and the title; any other state is left as it is.
        if (homeDialogMenuState is HomeDialogMenuState.Hidden || homeDialogMenuState is HomeDialogMenuState.TopLevel) {
            HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuStateDelegate, HomeDialogMenuState.TopLevel(
                section = HomeScreenRuntimeHost.getActiveSection(activeSectionDelegate),
                activeRomCategoryId = HomeScreenRuntimeHost.getActiveRomCategoryId(activeRomCategoryIdDelegate),
                activeAppCategoryId = HomeScreenRuntimeHost.getActiveAppCategoryId(activeAppCategoryIdDelegate),
                contextTitle = HomeScreenRuntimeHost.getContextMenuTitle(contextMenuTitleDelegate),
            ))
        }
    } else {
        // When the menu closes, only TopLevel falls back to Hidden; any other state is kept rather
        // than overwritten here.
        if (homeDialogMenuState is HomeDialogMenuState.TopLevel) {
            HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuStateDelegate, HomeDialogMenuState.Hidden)
        }
    }
}
