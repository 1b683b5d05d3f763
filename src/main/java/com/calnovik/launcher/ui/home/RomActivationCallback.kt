package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Captures everything handleRomActivation needs so the list can hold one callback object instead
 * of a fresh lambda per item.
 */
private class RomActivationCallback(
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
  private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
) : (RomItem) -> Unit {
  /**
   * Every captured value is forwarded unchanged; only the activated item comes from the call.
   */
  override fun invoke(it: RomItem) {
    // State holders are passed as references so the handler can move the current folder, focus and
    // XMB folder transition state, not just read them.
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
      rom = it,
    )
  }
}
