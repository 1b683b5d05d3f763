/*
 * Handles a back or exit request in the ROM browser by either leaving to the category list or
 * going up a folder. Each instance captures, at construction, all the state navigateUp needs and
 * forwards it unchanged. The MutableState holders are read when the instance is invoked, but the
 * plain Boolean, list and map fields are fixed snapshots, so their later changes reach navigateUp
 * only through a new instance.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

private class RomBrowserExitAction(
    private val atAutoSkipRoot: Boolean,
    private val onExitToCategories: () -> Unit,
    private val currentRelativePath: MutableState<String?>,
    private val canNavigateUp: Boolean,
    private val rootDirectories: List<RootDirectoryInfo>,
    private val state: BrowserUiState,
    private val currentRootUri: MutableState<String?>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val autoSkipApplied: MutableState<Boolean>,
    private val autoSkipPath: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val pendingReturnFolderId: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
) : () -> Unit {
    override fun invoke() {
        // When atAutoSkipRoot is true, navigateUp is not consulted at all. The relative path is
        // first reset to the empty string so the stored path no longer points into a subfolder.
        if (atAutoSkipRoot) {
            setCurrentRelativePath(currentRelativePath, "")
            onExitToCategories()
            return
        }
        // navigateUp returns true when it handled the request itself.
        val handled = navigateUp(
            canNavigateUp = canNavigateUp,
            rootDirectories = rootDirectories,
            state = state,
            currentRelativePath = currentRelativePath,
            currentRootUri = currentRootUri,
            baseRoms = baseRoms,
            romLocations = romLocations,
            context = context,
            useCachedFoldersOnly = useCachedFoldersOnly,
            autoSkipApplied = autoSkipApplied,
            autoSkipPath = autoSkipPath,
            focusedRom = focusedRom,
            lastFocusedRomId = lastFocusedRomId,
            pendingFocusRequest = pendingFocusRequest,
            pendingReturnFolderId = pendingReturnFolderId,
            forceXmbLayout = forceXmbLayout,
            coroutineScope = coroutineScope,
            xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
            xmbFolderExitProgress = xmbFolderExitProgress,
        )
        // Anything navigateUp did not handle becomes an exit, so each invocation ends in either
        // navigation or leaving to the categories.
        if (!handled) {
            onExitToCategories()
        }
    }
}
