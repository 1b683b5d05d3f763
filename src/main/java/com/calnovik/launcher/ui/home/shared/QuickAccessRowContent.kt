/*
 * Builds the content of a horizontal lazy list for the quick-access row: one jump-back tile first,
 * then one entry per quick-access slot. An instance is handed over as the list's content block,
 * and each run of invoke registers both kinds of entry with the given LazyListScope. The class
 * keeps no state of its own. It forwards the values and callbacks it was built with to
 * QuickAccessJumpBackItem and QuickAccessItemContent. Both receive the same MutableState holders
 * and the same FocusRequester map, so focus keys, the preferred focus target, the container offset
 * and the focused shortcut written by one entry are the values the other entries read.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.roms.RomItem

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance stand wherever a LazyListScope.()
 * -> Unit content lambda is expected, because Kotlin treats an extension function type as a
 * function whose first argument is the receiver. Some parameters feed only one entry kind. For
 * example, jumpBackRowWidth and jumpBackRetroAchievementStatus reach only the jump-back tile,
 * while slots, shortcutItemModifier and the spacer and span counts reach only the slot entries.
 * Changing a shared holder here changes it for both.
 */
private class QuickAccessRowContent(
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val jumpBackRowWidth: Float,
    private val singleRowItemSize: Float,
    private val jumpBackCellSpan: Int,
    private val jumpBackTarget: JumpBackTarget?,
    private val useVirtualFocus: Boolean,
    private val tabLabelById: Map<String, String>,
    private val isWideLayout: Boolean,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val initialFocusRequester: FocusRequester,
    private val horizontalSpacing: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val jumpBackRetroAchievementStatus: RetroAchievementStatus?,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementStatus>,
    private val jumpBackRetroAchievementGameId: Long?,
    private val retroAchievementGameIdByRomId: Map<String, Long?>,
    private val virtualFocusedKey: MutableState<String?>,
    private val onShowAppGameInfo: (InstalledApp) -> Unit,
    private val onShowGameInfo: (RomItem, String) -> Unit,
    private val onAppSelected: (InstalledApp) -> Unit,
    private val onRomSelected: (RomItem) -> Unit,
    private val gridNavigationState: GridFocusNavigationState?,
    private val onAppFocused: (InstalledApp) -> Unit,
    private val onRomFocused: (RomItem) -> Unit,
    private val preferredFocusRequester: MutableState<FocusRequester?>,
    private val lastFocusedKey: MutableState<String?>,
    private val containerOffset: MutableState<Offset?>,
    private val focusedShortcut: MutableState<FocusCursorInfo?>,
    private val shortcutItemModifier: Modifier,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val onShowRetroAchievements: (() -> Unit)?,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<Long?>,
    private val trophyIconOptions: (RomItem) -> TrophyIconOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>?,
    private val controllerGrabbedKey: MutableState<String?>,
    private val onOpenAppSettings: (InstalledApp) -> Unit,
    private val onOpenRomSettings: (RomItem) -> Unit,
    private val boxScope: BoxScope,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (InstalledApp) -> Unit,
    private val onRemoveRomShortcut: (RomItem) -> Unit,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKey: MutableState<String?>,
) : Function1<LazyListScope, Unit> {
    // The registration order fixes list positions. With three slots the list holds four entries:
    // "jump-back" at position 0 and the slots at positions 1 to 3. Each slot entry is still told
    // its own 0-based index into slots (0 to 2), not its list position, so code in
    // QuickAccessItemContent that indexes slots stays aligned.
    override fun invoke(LazyRow: LazyListScope) {
        // The jump-back tile leads the row, followed by one entry per quick-access slot.
        LazyRow.item(key = "jump-back") {
            // Only the jump-back tile receives initialFocusRequester and horizontalSpacing in this
            // class. It shares focusRequesters, virtualFocusedKey, lastFocusedKey,
            // preferredFocusRequester, containerOffset and focusedShortcut with the slot entries,
            // so it takes part in the same focus bookkeeping as the shortcuts that follow it.
            QuickAccessJumpBackItem(
                jumpBackRowWidth = jumpBackRowWidth,
                singleRowItemSize = singleRowItemSize,
                jumpBackCellSpan = jumpBackCellSpan,
                jumpBackTarget = jumpBackTarget,
                useVirtualFocus = useVirtualFocus,
                tabLabelById = tabLabelById,
                isWideLayout = isWideLayout,
                romRenderOptions = romRenderOptions,
                initialFocusRequester = initialFocusRequester,
                horizontalSpacing = horizontalSpacing,
                focusRequesters = focusRequesters,
                jumpBackRetroAchievementStatus = jumpBackRetroAchievementStatus,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                jumpBackRetroAchievementGameId = jumpBackRetroAchievementGameId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                virtualFocusedKey = virtualFocusedKey,
                onShowAppGameInfo = onShowAppGameInfo,
                onShowGameInfo = onShowGameInfo,
                onAppSelected = onAppSelected,
                onRomSelected = onRomSelected,
                gridNavigationState = gridNavigationState,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                preferredFocusRequester = preferredFocusRequester,
                lastFocusedKey = lastFocusedKey,
                containerOffset = containerOffset,
                focusedShortcut = focusedShortcut,
            )
        }

        // The count and each key are read from the snapshot list when this block runs, and a key
        // lambda is only called with indices below that count. Keying by slot key rather than by
        // position lets Compose keep each entry's state with its slot when slots are reordered or
        // removed. Compose requires keys to be unique within one list, so no slot key may repeat,
        // and none may equal "jump-back". The same slots list is passed as both slots and
        // container. The remaining arguments carry the scroll states, editing flag and jump-back
        // span and spacer counts that the entry uses for layout and navigation.
        LazyRow.items(
            count = slots.size,
            key = { index -> slots[index].key }
        ) { index ->
            QuickAccessItemContent(
                index = index,
                slots = slots,
                shortcutItemModifier = shortcutItemModifier,
                focusRequesters = focusRequesters,
                useVirtualFocus = useVirtualFocus,
                isSingleRowGrid = isSingleRowGrid,
                gridItemAspectRatio = gridItemAspectRatio,
                isWideLayout = isWideLayout,
                onShowRetroAchievements = onShowRetroAchievements,
                isEditing = isEditing,
                masteredGameIds = masteredGameIds,
                romRenderOptions = romRenderOptions,
                trophyIconOptions = trophyIconOptions,
                fittedGridItemSize = fittedGridItemSize,
                controllerGrabbedKey = controllerGrabbedKey,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                tabLabelById = tabLabelById,
                virtualFocusedKey = virtualFocusedKey,
                onShowAppGameInfo = onShowAppGameInfo,
                onShowGameInfo = onShowGameInfo,
                onAppSelected = onAppSelected,
                onRomSelected = onRomSelected,
                onOpenAppSettings = onOpenAppSettings,
                onOpenRomSettings = onOpenRomSettings,
                gridNavigationState = gridNavigationState,
                boxScope = boxScope,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                lastFocusedKey = lastFocusedKey,
                preferredFocusRequester = preferredFocusRequester,
                rootFocusRequester = rootFocusRequester,
                onRemoveAppShortcut = onRemoveAppShortcut,
                onRemoveRomShortcut = onRemoveRomShortcut,
                focusedShortcut = focusedShortcut,
                container = slots,
                singleRowState = singleRowState,
                gridState = gridState,
                hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
                jumpBackFocusSpan = jumpBackFocusSpan,
                horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
                pendingRemovalFocusKey = pendingRemovalFocusKey,
                containerOffset = containerOffset,
            )
        }
    }
}
