/*
 * Turns a ROM activation into a single-argument callback. It captures the folder targets, the base
 * ROM list, ROM locations, a context, the editing and layout flags, the activation handler, the
 * navigation and focus state holders, a coroutine scope and the XMB folder-exit animation. It then
 * passes all of them, with the activated ROM, to handleRomActivation.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

internal class RomActivationCallbackB(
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
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>
) : (RomItem) -> Unit {
    /**
     * The activated ROM goes last. useCachedFoldersOnly, isEditing and forceXmbLayout are fixed
     * when the object is built, while the state holders and the Animatable are shared references
     * whose current contents the handler sees.
     */
    override fun invoke(rom: RomItem) {
        handleRomActivation(
            folderTargets,
            baseRoms,
            romLocations,
            context,
            useCachedFoldersOnly,
            isEditing,
            onRomActivated,
            currentRootUriState,
            currentRelativePathState,
            focusedRomState,
            lastFocusedRomIdState,
            pendingFocusRequestState,
            forceXmbLayout,
            coroutineScope,
            xmbFolderTransitionInProgressState,
            xmbFolderExitProgress,
            rom
        )
    }
}
