package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Bundles every dependency of handleRomActivation into one callable, so the item lambda takes only
 * the activated rom.
 */
private class RomActivationHandler(
    private val folderTargets: Map<String, FolderTarget>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: android.content.Context,
    private val useCachedFoldersOnly: Boolean,
    private val isEditing: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String>,
    private val focusedRom: MutableState<FocusedRom?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>
) : (RomItem) -> Unit {
    /**
     * Forwards each constructor value unchanged by name; a value captured here is the one in
     * effect when this handler was built, while the MutableState holders are read when
     * handleRomActivation runs.
     */
    override fun invoke(it: RomItem) {
        handleRomActivation(
            rom = it,
            folderTargets = folderTargets,
            baseRoms = baseRoms,
            romLocations = romLocations,
            context = context,
            useCachedFoldersOnly = useCachedFoldersOnly,
            isEditing = isEditing,
            onRomActivated = onRomActivated,
            currentRootUri = currentRootUri,
            currentRelativePath = currentRelativePath,
            focusedRom = focusedRom,
            lastFocusedRomId = lastFocusedRomId,
            pendingFocusRequest = pendingFocusRequest,
            forceXmbLayout = forceXmbLayout,
            coroutineScope = coroutineScope,
            xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
            xmbFolderExitProgress = xmbFolderExitProgress
        )
    }
}
