/*
 * Adapts handleRomActivation to a one-argument (RomItem) -> Unit by capturing every other argument
 * when the instance is built. Each invoke forwards the captured folder targets, ROM lists,
 * context, state holders, coroutine scope and animation progress, with the activated rom last. The
 * MutableState holders are shared objects, so anything written to them is seen by every other
 * reader of the same state.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * The Boolean flags and maps are fixed per instance, so a changed flag needs a new callback, while
 * the MutableState holders are read through at call time.
 */
internal class RomActivationCallback(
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
    override fun invoke(rom: RomItem) {
        // Arguments are positional and must match handleRomActivation's parameter order, with rom
        // last; several holders share the type MutableState<String?>, so swapping two of them
        // would still compile.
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
