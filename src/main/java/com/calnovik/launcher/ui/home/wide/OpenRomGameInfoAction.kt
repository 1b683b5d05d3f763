/*
 * Adapts a callback taking a ROM item and a nullable string into one call to openRomGameInfo,
 * which handles opening the Game Info modal. The class only holds the shared home state and the
 * Compose state holders for the context menu, dialog menu, dialog origin and dialog focus key, so
 * a caller passes just the ROM; writes made through those holders reach every composition that
 * reads them.
 */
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
 * Opens the Game Info modal for a ROM item.
 */
internal class OpenRomGameInfoAction(
    private val sharedState: HomeSharedState,
    private val activeRomCategoryId: MutableState<String>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState,
) : (RomItem, String?) -> Unit {
    override fun invoke(rom: RomItem, imageUri: String?) {
        // All eight held values are forwarded unchanged; the nullable second argument goes through
        // as is, so null handling rests with openRomGameInfo.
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
            platformName = imageUri,
        )
    }
}
