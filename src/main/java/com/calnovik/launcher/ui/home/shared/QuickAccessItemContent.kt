/*
 * Supplies the per-cell composable for the quick access lazy grid. The grid calls invoke with a
 * position; it picks the slot at that position from items, wraps it in a centered Box sized by
 * slotItemModifier, and hands the slot to RenderShortcutSlot together with every captured value.
 * No logic runs here beyond that lookup and forwarding. The key, content-type and span adapters in
 * this package also look up slots by index, so all four should be built from the same items list.
 * Otherwise one index would name different slots for layout, identity and content.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.QuickAccessSlotState
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.roms.RomItem

/**
 * Per-item content of the quick access grid, taking the item scope and the item index. It bundles
 * everything one grid cell needs, so the lazy grid calls a single object per item instead of
 * capturing dozens of values in a lambda; every value the slot needs is captured once here, so the
 * grid only supplies the index. All state holders are shared with the enclosing home screen, so
 * writes made by any cell are seen by every other cell and by the container.
 */
internal class QuickAccessItemContent(
    private val items: List<QuickAccessSlotState>,
    private val slotItemModifier: Modifier,
    private val shortcutItemModifier: Modifier,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val useVirtualFocus: Boolean,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val isWideLayout: Boolean,
    private val onShowRetroAchievements: (() -> Unit)?,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<Long?>,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val trophyIconOptions: (RomItem) -> TrophyIconOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>?,
    private val controllerGrabbedKey: MutableState<String?>,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementStatus>,
    private val retroAchievementGameIdByRomId: Map<String, Long?>,
    private val tabLabelById: Map<String, String>,
    private val virtualFocusedKey: MutableState<String?>,
    private val onShowAppGameInfo: (InstalledApp) -> Unit,
    private val onShowGameInfo: (RomItem, String) -> Unit,
    private val onAppSelected: (InstalledApp) -> Unit,
    private val onRomSelected: (RomItem) -> Unit,
    private val onOpenAppSettings: (InstalledApp) -> Unit,
    private val onOpenRomSettings: (RomItem) -> Unit,
    private val gridNavigationState: GridFocusNavigationState?,
    private val thisBox: BoxScope,
    private val onAppFocused: (InstalledApp) -> Unit,
    private val onRomFocused: (RomItem) -> Unit,
    private val lastFocusedKey: MutableState<String?>,
    private val preferredFocusRequester: MutableState<FocusRequester?>,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (InstalledApp) -> Unit,
    private val onRemoveRomShortcut: (RomItem) -> Unit,
    private val focusedShortcut: MutableState<FocusCursorInfo?>,
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKey: MutableState<String?>,
    private val containerOffset: MutableState<Offset?>,
) {
    // Runs for each index the lazy grid composes, so its cost grows with the number of visible
    // cells. It recomposes when the grid asks for the cell again, or when state read inside
    // RenderShortcutSlot changes.
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Resolved by position on every recomposition, so reordering items moves state between
        // cells rather than keeping it with a key. Indexing throws IndexOutOfBoundsException if
        // the grid reports more items than this list holds.
        val slot = items[index]
        // slotItemModifier shapes the whole cell, and shortcutItemModifier is passed on to be
        // applied inside the slot. Center alignment keeps a shortcut that draws smaller than its
        // cell, for example when fittedGridItemSize sets its size, in the middle of the cell
        // instead of at the top-left corner.
        Box(
            modifier = slotItemModifier,
            contentAlignment = Alignment.Center,
        ) {
            // The MutableState holders are passed themselves, not their current values. Reads
            // inside RenderShortcutSlot therefore track changes, and writes such as a new
            // virtualFocusedKey or controllerGrabbedKey reach the shared holder that every other
            // cell reads. thisBox is the BoxScope given to the constructor, not the scope of the
            // Box just above, so any alignment RenderShortcutSlot does through it refers to that
            // outer box.
            RenderShortcutSlot(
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
                thisBox = thisBox,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                lastFocusedKey = lastFocusedKey,
                preferredFocusRequester = preferredFocusRequester,
                rootFocusRequester = rootFocusRequester,
                onRemoveAppShortcut = onRemoveAppShortcut,
                onRemoveRomShortcut = onRemoveRomShortcut,
                focusedShortcut = focusedShortcut,
                slots = slots,
                singleRowState = singleRowState,
                gridState = gridState,
                hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
                jumpBackFocusSpan = jumpBackFocusSpan,
                horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
                pendingRemovalFocusKey = pendingRemovalFocusKey,
                containerOffset = containerOffset,
                slot = slot,
                shortcutItemModifier = shortcutItemModifier,
            )
        }
    }
}
