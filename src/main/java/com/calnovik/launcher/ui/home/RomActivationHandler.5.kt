package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Captures every argument handleRomActivation needs so the activation can be passed around as a
 * plain (RomItem) -> Unit.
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
    private val focusedRom: MutableState<FocusedRom>,
    private val lastFocusedRomId: MutableState<String>,
    private val pendingFocusRequest: MutableState<String>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>
) : (RomItem) -> Unit {
    /**
     * Argument order must match handleRomActivation's parameters exactly. Several neighbours share
     * a type, so a swap would still compile.
     */
    override fun invoke(item: RomItem) {
        handleRomActivation(
            folderTargets,
            baseRoms,
            romLocations,
            context,
            useCachedFoldersOnly,
            isEditing,
            onRomActivated,
            currentRootUri,
            currentRelativePath,
            focusedRom,
            lastFocusedRomId,
            pendingFocusRequest,
            forceXmbLayout,
            coroutineScope,
            xmbFolderTransitionInProgress,
            xmbFolderExitProgress,
            item
        )
    }
}
