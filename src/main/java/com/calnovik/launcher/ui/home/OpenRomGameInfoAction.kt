/*
 * Captures the shared home state, the context menu stack, the active ROM category holder and the
 * menu and dialog state holders, then turns each call with a ROM and a platform name into a call
 * of HomeScreenRuntimeHost.openRomGameInfo. The captured holders are passed through unchanged, so
 * the host reads and updates the same live state as the rest of the home screen.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

internal class OpenRomGameInfoAction(
    private val homeSharedState: HomeSharedState,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val activeRomCategoryId: MutableState<String?>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState
) : (RomItem, String?) -> Unit {
    /**
     * platformName is forwarded exactly as given, null included, and true is always appended as
     * the final flag; OpenRomGameInfoFromTabAction differs by deriving the name itself.
     */
    override fun invoke(rom: RomItem, platformName: String?) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openRomGameInfo(homeSharedState, contextMenuStack, activeRomCategoryId, showContextMenu, contextMenuContextualOverride, showSystemContextMenuActions, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey, rom, platformName, true)
}
