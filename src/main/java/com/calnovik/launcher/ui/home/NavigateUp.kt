package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the ROM browser one folder level up: from a folder to its parent, or from the top of
 * one root folder to the list of roots when the console has several. Focus goes back to the
 * folder entry that was left (ids `folder:<tab>:<root>|<path>` and `folder:<tab>:<root>`).
 * False when there is no level above, so the caller leaves the browser instead.
 */
internal fun navigateUp(
    canNavigateUp: Boolean,
    rootDirectories: List<RootDirectoryInfo>,
    state: BrowserUiState,
    currentRelativePath: MutableState<String?>,
    currentRootUri: MutableState<String?>,
    baseRoms: List<RomItem>,
    romLocations: Map<String, RomLocation>,
    context: Context,
    useCachedFoldersOnly: Boolean,
    autoSkipApplied: MutableState<Boolean>,
    autoSkipPath: MutableState<String?>,
    focusedRom: MutableState<FocusedRom?>,
    lastFocusedRomId: MutableState<String?>,
    pendingFocusRequest: MutableState<String?>,
    pendingReturnFolderId: MutableState<String?>,
    forceXmbLayout: Boolean,
    coroutineScope: CoroutineScope,
    xmbFolderTransitionInProgress: MutableState<Boolean>,
    xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
): Boolean {
    if (!canNavigateUp) return false
    val tabId = state.activeTabId.orEmpty()
    val rootUri = currentRootUri.value
    val segments = currentRelativePath.value.orEmpty().split('/').filter { it.isNotBlank() }
    val leftFolderId: String
    val parentRootUri: String?
    val parentPath: String
    when {
        segments.isNotEmpty() -> {
            leftFolderId = "folder:$tabId:$rootUri|${segments.joinToString("/")}"
            parentRootUri = rootUri
            parentPath = segments.dropLast(1).joinToString("/")
        }
        rootUri != null && rootDirectories.size > 1 -> {
            leftFolderId = "folder:$tabId:$rootUri"
            parentRootUri = null
            parentPath = ""
        }
        else -> return false
    }
    runXmbFolderTransition(
        forceXmbLayout = forceXmbLayout,
        coroutineScope = coroutineScope,
        xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
        xmbFolderExitProgress = xmbFolderExitProgress,
    ) {
        currentRootUri.value = parentRootUri
        currentRelativePath.value = parentPath
        focusedRom.value = null
        lastFocusedRomId.value = leftFolderId
        pendingReturnFolderId.value = leftFolderId
        pendingFocusRequest.value = leftFolderId
    }
    return true
}
