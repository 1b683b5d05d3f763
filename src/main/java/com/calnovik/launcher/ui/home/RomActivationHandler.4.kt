package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Captures everything handleRomActivation needs so one instance can serve as a (RomItem) -> Unit
 * click callback. Plain values such as isEditing and useCachedFoldersOnly are fixed when the
 * instance is built and need a new instance to change. The MutableState holders are shared, so
 * state changes show through on every call.
 */
private class RomActivationHandler(
    private val folderTargets: Map<String, FolderTarget>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val isEditing: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String>,
    private val currentRelativePath: MutableState<String>,
    private val focusedRom: MutableState<FocusedRom?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        // Only the activated rom varies per call. Every other argument comes unchanged from the
        // constructor.
        handleRomActivation(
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
            xmbFolderExitProgress = xmbFolderExitProgress,
            rom = rom
        )
    }
}
