/*
 * Bundles the home screen state holders needed to open a ROM's game info view into one callable,
 * so callers supply only the ROM and an optional launcher folder id. Each call forwards the same
 * held state objects to the runtime host.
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

/**
 * Opens the game info dialog for a ROM.
 * Delegates to [HomeScreenRuntimeHost.openRomGameInfo].
 */
internal class RomGameInfoOpener(
    private val sharedState: HomeSharedState,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val activeRomCategoryIdState: MutableState<String>,
    private val showContextMenuState: MutableState<Boolean>,
    private val contextMenuContextualOverrideState: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActionsState: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOriginState: MutableState<ContextMenuOrigin>,
    private val newDialogFocusKeyState: MutableIntState
) : (RomItem, String?) -> Unit {
    /**
     * launcherFolderId may be null and is passed through as is; this class adds no checks on
     * either argument.
     */
    override fun invoke(rom: RomItem, launcherFolderId: String?) {
        // Arguments are passed by position, so their order here must match the host method's
        // parameter list. The mutable state objects themselves are handed over, so any writes the
        // host makes are seen by every other holder of them.
        HomeScreenRuntimeHost.openRomGameInfo(
            sharedState,
            contextMenuStack,
            activeRomCategoryIdState,
            showContextMenuState,
            contextMenuContextualOverrideState,
            showSystemContextMenuActionsState,
            homeDialogMenuState,
            dialogMenuOriginState,
            newDialogFocusKeyState,
            rom,
            launcherFolderId,
        )
    }
}
