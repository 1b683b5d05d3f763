/*
 * Turns each position of a lazy ROM list into a fully wired compact row. The class holds the list,
 * the UI state and every callback once, and invoke is called per index. For each row it derives
 * folder, hidden, selected, virtually focused and artwork-loading flags, and builds fresh callback
 * objects bound to that row's RomItem. Activation, long-press, focus and hide/show handling go to
 * separate callable classes that share the MutableState holders passed in, so folder navigation
 * and focus tracking update the same state from every row. RetroAchievements lookups run only for
 * non-folder ROMs while that UI is shown.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

// Item content for the compact ROM list: builds one RomBrowserCompactRow for the item at each index.
internal class RomBrowserItemContent(
    private val items: List<RomItem>,
    private val itemHeight: Dp,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val onRomFocused: (RomItem) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, String>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val compactPrefetchRange: State<IntRange>,
    private val virtualFocusedRomId: MutableState<String?>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<RomItem?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
) {

    // Called from a lazy list item slot. index must lie within items, or items[index] throws
    // IndexOutOfBoundsException.
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val rom = items[index]
        val romId = rom.id

        // One FocusRequester per ROM id.
        val focusRequester = remember(romId) { FocusRequester() }

        // Keyed on the ROM id, so the effect is disposed and run again when this slot shows a
        // different ROM. The effect object receives the shared focusRequesters map together with
        // this row's requester.
        DisposableEffect(rom.id, FocusRequesterEffect(focusRequesters, rom, focusRequester))

        // Both the folder check and the hidden check take folderTargets, so hidden state can
        // depend on folder mappings as well as on the two id sets.
        val isFolder = isFolderItem(folderTargets, rom)
        val isHidden = isRomHidden(hiddenFolderIds, hiddenRomIds, folderTargets, rom)

        // Every row gets the same fixed height from itemHeight, so all rows in the list have equal
        // size.
        val rowModifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)

        // Trophy lookups are skipped for folders and for ids known to have no achievements. For
        // example, a ROM in romsWithoutAchievements gets a null game id and a null status, and
        // therefore can never count as mastered.
        val retroIconEnabled = showRetroAchievementsUi &&
            !isFolder &&
            rom.id !in romsWithoutAchievements
        val retroGameId: Long? = if (retroIconEnabled) {
            resolveRetroAchievementGameIdForRomId(rom.id)
        } else null
        val retroStatus: RetroAchievementStatus? = if (retroIconEnabled) {
            resolveRetroAchievementStatusForRomId(rom.id)
        } else null
        // Icon corner and alpha are resolved from state for every ROM, whether or not
        // retroIconEnabled is true.
        val trophyIconOptions = resolveRomTrophyIconOptions(state, rom)
        // A row counts as mastered only when a game id resolved and that id appears in
        // masteredGameIds. A null id is never mastered.
        val retroMastered = retroGameId != null && retroGameId in masteredGameIds

        // Reading value during composition subscribes this row to range changes, so it recomposes
        // when the prefetch window moves. With the range 10..30, index 12 loads artwork and index
        // 40 does not.
        val prefetchRange = compactPrefetchRange.value
        val shouldLoadArtwork = index in prefetchRange
        // The destructured result gives the box art setting and its alignment, both resolved per
        // ROM from state.
        val (showBoxArt, boxArtAlignment) = resolveRomArtworkOptions(state, rom)

        // The callback objects are built anew on each recomposition and capture this row's rom and
        // isHidden values. isFocused can be true only under virtual focus, where the highlighted
        // id comes from virtualFocusedRomId.
        RomBrowserCompactRow(
            rom = rom,
            isSelected = rom.id == selectedRomId,
            isFocused = useVirtualFocus && rom.id == virtualFocusedRomId.value,
            isHidden = isHidden,
            isEditing = isEditing,
            isFolder = isFolder,
            modifier = rowModifier,
            focusRequester = focusRequester,
            onFocused = onRomFocused,
            onActivated = RomActivationCallback(
                folderTargets, baseRoms, romLocations, context, useCachedFoldersOnly, isEditing,
                onRomActivated, currentRootUri, currentRelativePath, focusedRom,
                lastFocusedRomId, pendingFocusRequest, forceXmbLayout, coroutineScope,
                xmbFolderTransitionInProgress, xmbFolderExitProgress,
            ),
            onLongPressed = RomLongPressCallback(onRomLongPressed, folderTargets),
            onMenuClicked = onShowRetroAchievements,
            onActionsClicked = onShowGameInfo,
            onFocusChanged = RomFocusHandler(
                rom, interactionMode, allowAutoFocus, containerOffset,
                lastFocusedRomId, lastControllerFocusedRomId, focusedRom,
            ),
            onToggleHidden = ToggleRomVisibilityAction(onToggleRomVisibility, rom, isHidden),
            retroAchievementStatus = retroStatus,
            retroAchievementGameId = retroGameId,
            retroAchievementIconCorner = trophyIconOptions.corner,
            retroAchievementIconAlpha = trophyIconOptions.alpha,
            isRetroAchievementMastered = retroMastered,
            showBoxArtSetting = showBoxArt,
            boxArtAlignment = boxArtAlignment,
            shouldLoadArtwork = shouldLoadArtwork,
        )
    }
}
