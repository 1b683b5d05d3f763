/*
 * Stores, in one place, every value and callback a quick-access shortcut cell needs, so a lazy
 * list or grid can draw an item from just its index. Invoking the object with an item scope and an
 * index looks up the slot in items and passes it to renderShortcutSlot, together with all other
 * stored state and handlers. The MutableState fields, the slots list and the state maps are held
 * by reference, so any write to them reaches the caller's state and every item drawn from the same
 * instance. items and slots are separate parameters: only items is indexed here, while slots is
 * passed along untouched.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.calnovik.launcher.ui.home.GridFocusNavigationState

/**
 * Every field except items is passed to renderShortcutSlot; items serves only for the slot lookup.
 * Because all fields are val, changing any value means building a new instance.
 */
class QuickAccessShortcutItem(
    private val items: List<QuickAccessSlotState>,
    private val shortcutItemModifier: Modifier,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val useVirtualFocus: Boolean,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val isWideLayout: Boolean,
    private val onShowRetroAchievements: () -> Unit,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<Int>,
    private val romRenderOptions: (QuickAccessSlotContent.Rom) -> RomAccessoryRenderOptions,
    private val trophyIconOptions: (Boolean) -> RomAccessoryRenderOptions,
    private val fittedGridItemSize: Pair<Dp, Dp?>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val retroAchievementStatusByRomId: Map<Int, RetroAchievementGameStatus>,
    private val retroAchievementGameIdByRomId: Map<Int, Int?>,
    private val tabLabelById: Map<String, String>,
    private val virtualFocusedKey: MutableState<String?>,
    private val onShowAppGameInfo: (String) -> Unit,
    private val onShowGameInfo: (String, String) -> Unit,
    private val onAppSelected: (QuickAccessSlotContent.App) -> Unit,
    private val onRomSelected: (QuickAccessSlotContent.Rom) -> Unit,
    private val onOpenAppSettings: (QuickAccessSlotContent.App) -> Unit,
    private val onOpenRomSettings: (QuickAccessSlotContent.Rom) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val boxScope: BoxScope,
    private val onAppFocused: (String) -> Unit,
    private val onRomFocused: (String) -> Unit,
    private val lastFocusedKey: MutableState<String?>,
    private val preferredFocusRequester: MutableState<FocusRequester?>,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (String) -> Unit,
    private val onRemoveRomShortcut: (String) -> Unit,
    private val focusedShortcut: MutableState<QuickAccessSlotContent?>,
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKey: MutableState<String?>,
    private val containerOffset: MutableState<Offset>,
) {
    // slotIndex must lie within 0 until items.size, otherwise List.get throws
    // IndexOutOfBoundsException. For example, with three items, index 3 fails before anything is
    // drawn.
    @Composable
        operator fun invoke(
            scope: LazyItemScope,
            slotIndex: Int,
        ) {
            // The index is resolved against items, not slots, so if the two lists ever differ, the
            // drawn slot follows items.
            val slot = items[slotIndex]
            // Arguments are positional, so their order must match renderShortcutSlot's parameters
            // exactly. Unlike the field order above, shortcutItemModifier goes last, after
            // containerOffset and the looked-up slot. Adding, removing or reordering a field
            // therefore means updating both the constructor and this call.
            renderShortcutSlot(
                focusRequesters,
                useVirtualFocus,
                isSingleRowGrid,
                gridItemAspectRatio,
                isWideLayout,
                onShowRetroAchievements,
                isEditing,
                masteredGameIds,
                romRenderOptions,
                trophyIconOptions,
                fittedGridItemSize,
                controllerGrabbedKey,
                retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId,
                tabLabelById,
                virtualFocusedKey,
                onShowAppGameInfo,
                onShowGameInfo,
                onAppSelected,
                onRomSelected,
                onOpenAppSettings,
                onOpenRomSettings,
                gridNavigationState,
                boxScope,
                onAppFocused,
                onRomFocused,
                lastFocusedKey,
                preferredFocusRequester,
                rootFocusRequester,
                onRemoveAppShortcut,
                onRemoveRomShortcut,
                focusedShortcut,
                slots,
                singleRowState,
                gridState,
                hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount,
                jumpBackFocusSpan,
                horizontalJumpBackSpacerCells,
                pendingRemovalFocusKey,
                containerOffset,
                slot,
                shortcutItemModifier,
            )
        }
}
