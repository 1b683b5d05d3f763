/*
 * Opens ROM game info through HomeScreenRuntimeHost.openRomGameInfo, like OpenRomGameInfoAction,
 * but takes only the ROM and works out the name to show from the tabs held in the shared browser
 * state. The lookup runs on every call, so it uses whatever tab list is current at that moment.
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

internal class OpenRomGameInfoFromTabAction(
    private val homeSharedState: HomeSharedState,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val activeRomCategoryId: MutableState<String?>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        // Picks the first tab whose id equals rom.tabId: with tabs of ids "a" and "b" and
        // rom.tabId "b", the label of tab "b" is used. If no tab matches, label is null, and null
        // is passed on.
        val label = homeSharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }?.label
        com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openRomGameInfo(homeSharedState, contextMenuStack, activeRomCategoryId, showContextMenu, contextMenuContextualOverride, showSystemContextMenuActions, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey, rom, label, true)
    }
}
