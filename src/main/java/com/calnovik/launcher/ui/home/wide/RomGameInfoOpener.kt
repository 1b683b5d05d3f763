package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openRomGameInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

/**
 * Opens game info for a ROM from the wide home layout. It passes the context menu, dialog and
 * focus state holders, and the origin item key as the platform name, which may be null.
 */
private class RomGameInfoOpener(
    private val sharedState: HomeSharedState,
    private val activeRomCategoryId: MutableState<String?>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState,
) : (RomItem, String?) -> Unit {
    /**
     * dismissOnSubmenuBack is always true here, so Back from the game-info page closes the dialog.
     * The app counterpart also takes lastSelectedAppCategoryId, but this ROM variant does not.
     */
    override fun invoke(rom: RomItem, originItemKey: String?) {
        openRomGameInfo(
            sharedState = sharedState,
            activeRomCategoryId = activeRomCategoryId,
            showContextMenu = showContextMenu,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            rom = rom,
            platformName = originItemKey,
            dismissOnSubmenuBack = true,
        )
    }
}
