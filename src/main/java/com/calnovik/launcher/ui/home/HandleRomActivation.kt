/*
 * Turns an activation in the ROM browser into either a ROM launch or a folder change. For a
 * folder, it finds the first ROM stored directly in that folder and hands the state change to
 * runXmbFolderTransition as a closure.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Activates a ROM browser entry. A folder entry opens that folder: the browser moves to its root
 * and path and focus goes to the first ROM stored in it (the XMB layout fades the old level out
 * first and the new one in). Any other entry is a ROM and goes to [onRomActivated], except in edit
 * mode.
 */
internal fun handleRomActivation(
    folderTargets: Map<String, FolderTarget>,
    baseRoms: List<RomItem>,
    romLocations: Map<String, RomLocation>,
    context: Context,
    useCachedFoldersOnly: Boolean,
    isEditing: Boolean,
    onRomActivated: (RomItem) -> Unit,
    currentRootUri: MutableState<String?>,
    currentRelativePath: MutableState<String?>,
    focusedRom: MutableState<FocusedRom?>,
    lastFocusedRomId: MutableState<String?>,
    pendingFocusRequest: MutableState<String?>,
    forceXmbLayout: Boolean,
    coroutineScope: CoroutineScope,
    xmbFolderTransitionInProgress: MutableState<Boolean>,
    xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    rom: RomItem,
) {
    val target = folderTargets[rom.id]
    // Without a folder target the entry is a ROM. In edit mode the activation is dropped and
    // nothing launches.
    if (target == null) {
        if (!isEditing) onRomActivated(rom)
        return
    }
    // Matches ROMs whose parent segments equal the folder path exactly. For example, path [a, b]
    // matches a ROM at [a, b, game] but not one at [a, b, c, game]. A null target root matches any
    // root, ROMs with no location are skipped, and with no match the result is null and no focus
    // is requested.
    val firstRomId = baseRoms.firstOrNull { item ->
        val location = romLocations[item.id] ?: return@firstOrNull false
        (target.rootUri == null || location.rootUri == target.rootUri) &&
            location.pathSegments.dropLast(1) == target.pathSegments
    }?.id
    // Built as a lambda so the transition can apply it at its own point. Clearing focusedRom and
    // lastFocusedRomId keeps the old folder's focus from carrying into the new one.
    val openFolder = {
        currentRootUri.value = target.rootUri
        currentRelativePath.value = target.pathSegments.joinToString("/")
        focusedRom.value = null
        lastFocusedRomId.value = null
        pendingFocusRequest.value = firstRomId
    }
    // forceXmbLayout and the exit-progress animatable are handed over, and the transition decides
    // how and when openFolder runs.
    runXmbFolderTransition(
        forceXmbLayout = forceXmbLayout,
        coroutineScope = coroutineScope,
        xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
        xmbFolderExitProgress = xmbFolderExitProgress,
        changeFolder = openFolder,
    )
}
