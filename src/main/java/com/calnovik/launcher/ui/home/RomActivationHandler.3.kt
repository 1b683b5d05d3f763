package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Callback for when a ROM item is activated (clicked/selected).
 * Receives: the RomItem that was activated.
 * Returns: Unit (side-effect only — forwards to handleRomActivation).
 *
 * @property folderTargets folder navigation targets
 * @property baseRoms complete ROM list
 * @property romLocations ROM locations by id
 * @property context Android context
 * @property useCachedFoldersOnly cached-only flag
 * @property isEditing edit mode flag
 * @property onRomActivated activation callback
 * @property currentRootUriState mutable root URI
 * @property currentRelativePathState mutable relative path
 * @property focusedRomState mutable focused ROM
 * @property lastFocusedRomIdState mutable last focused ROM ID
 * @property pendingFocusRequestState pending focus request
 * @property forceXmbLayout XMB layout flag
 * @property coroutineScope coroutine scope
 * @property xmbFolderTransitionInProgressState transition flag
 * @property xmbFolderExitProgress exit animation value
 */
internal class RomActivationHandler(
    private val folderTargets: Map<String, FolderTarget>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val isEditing: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUriState: MutableState<String?>,
    private val currentRelativePathState: MutableState<String?>,
    private val focusedRomState: MutableState<FocusedRom?>,
    private val lastFocusedRomIdState: MutableState<String?>,
    private val pendingFocusRequestState: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgressState: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
) : Function1<RomItem, Unit> {
    /**
     * A thin adapter around handleRomActivation. It exists so that the activation callback is one
     * function object holding all of the navigation, focus and animation state. Each property is
     * forwarded under its own name, and the activated ROM is passed last. Everything else,
     * including how isEditing, folderTargets and the folder-exit animation change what happens, is
     * decided in handleRomActivation.
     */
    override fun invoke(rom: RomItem) {
        handleRomActivation(
            folderTargets = folderTargets,
            baseRoms = baseRoms,
            romLocations = romLocations,
            context = context,
            useCachedFoldersOnly = useCachedFoldersOnly,
            isEditing = isEditing,
            onRomActivated = onRomActivated,
            currentRootUriState = currentRootUriState,
            currentRelativePathState = currentRelativePathState,
            focusedRomState = focusedRomState,
            lastFocusedRomIdState = lastFocusedRomIdState,
            pendingFocusRequestState = pendingFocusRequestState,
            forceXmbLayout = forceXmbLayout,
            coroutineScope = coroutineScope,
            xmbFolderTransitionInProgressState = xmbFolderTransitionInProgressState,
            xmbFolderExitProgress = xmbFolderExitProgress,
            rom = rom,
        )
    }
}
