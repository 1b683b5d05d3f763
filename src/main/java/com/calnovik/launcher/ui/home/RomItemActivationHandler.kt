package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Callable that forwards an activated item, together with the captured browser state, to
 * handleRomActivation. The mutable states passed in (root uri, relative path,
 * focus and pending focus request, folder transition flag) may be written by that function, so
 * they must be the same instances the browser reads.
 */
internal class RomItemActivationHandler(
    private val folderTargets: Map<String, FolderTarget>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val isEditing: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
) : (RomItem) -> Unit {
    /**
     * Values are captured at construction, so a handler kept past recomposition acts on the
     * isEditing, forceXmbLayout and folder targets it was created with.
     */
    override fun invoke(item: RomItem) {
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
            rom = item
        )
    }
}
