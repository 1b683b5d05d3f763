/*
 * Builds the quick-access grid's lazy content: one jump-back tile first, then one item per entry
 * in the slots list. The constructor values are handed on to JumpBackTile or SlotItemContent, and
 * both receive the same focus-requester map and the same MutableStates for virtual focus,
 * preferred requester, last focused key, focused shortcut and container offset. Focus bookkeeping
 * done by the tile is therefore visible to the slot items, and the reverse. This class only
 * decides item order, keys, spans and content types.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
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
 * Keeps no state of its own, because the MutableState and snapshot-collection fields reference
 * objects created outside this class. Most jumpBack-prefixed values go to the tile, but
 * jumpBackFocusSpan goes to the slot items together with the horizontal spacer counts.
 */
internal class QuickAccessLazyGridContent(
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val jumpBackCellSpan: Int,
    private val gridCellHeight: Float,
    private val jumpBackGridTileWidth: Float,
    private val jumpBackTarget: JumpBackTarget?,
    private val useVirtualFocus: Boolean,
    private val tabLabelById: Map<String, String>,
    private val isWideLayout: Boolean,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val initialFocusRequester: FocusRequester,
    private val horizontalSpacing: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val jumpBackRetroAchievementStatus: RetroAchievementStatus,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementStatus>,
    private val jumpBackRetroAchievementGameId: Long?,
    private val retroAchievementGameIdByRomId: Map<String, Long>,
    private val virtualFocusedKeyDelegate: MutableState<String?>,
    private val onShowAppGameInfo: (InstalledApp) -> Unit,
    private val onShowGameInfo: (RomItem, String?) -> Unit,
    private val onAppSelected: (InstalledApp) -> Unit,
    private val onRomSelected: (RomItem) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val onAppFocused: (InstalledApp) -> Unit,
    private val onRomFocused: (RomItem) -> Unit,
    private val preferredFocusRequesterDelegate: MutableState<FocusRequester?>,
    private val lastFocusedKeyDelegate: MutableState<String?>,
    private val containerOffsetDelegate: MutableState<Offset>,
    private val focusedShortcutDelegate: MutableState<FocusCursorInfo?>,
    private val slotItemModifier: Modifier,
    private val shortcutItemModifier: Modifier,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val onShowRetroAchievements: () -> Unit,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<Long>,
    private val trophyIconOptions: (RomItem) -> TrophyIconOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>,
    private val controllerGrabbedKeyDelegate: MutableState<String?>,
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
    private val pendingRemovalFocusKeyDelegate: MutableState<String?>,
) : Function1<LazyGridScope, Unit> {
    // Runs whenever the grid rebuilds its content. It only registers item factories, and the
    // composable bodies run later, when the grid lays out the items it shows.
    override fun invoke(
        scope: LazyGridScope,
    ) {
        // Declared before the slots, so the jump-back tile is grid item 0 and slot i sits at grid
        // position i + 1. For example, slots[2] is the fourth grid item. The key "jump-back" must
        // never come out of the slot key selector, because lazy grids reject duplicate keys. It is
        // also the same key that JumpBackTileDisposable removes from the focus map.
        scope.item(
            key = "jump-back",
            span = JumpBackSpanLambda(jumpBackCellSpan),
        ) {
            // Only the tile receives initialFocusRequester, the jump-back target and the jump-back
            // achievement status and game id. Its ...State parameters take the same objects as the
            // ...Delegate fields.
            JumpBackTile(
                gridCellHeight = gridCellHeight,
                jumpBackGridTileWidth = jumpBackGridTileWidth,
                jumpBackCellSpan = jumpBackCellSpan,
                target = jumpBackTarget,
                virtualFocusEnabled = useVirtualFocus,
                tabLabelById = tabLabelById,
                isWideLayout = isWideLayout,
                romRenderOptions = romRenderOptions,
                initialFocusRequester = initialFocusRequester,
                horizontalSpacing = horizontalSpacing,
                focusRequesters = focusRequesters,
                retroAchievementStatus = jumpBackRetroAchievementStatus,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                retroAchievementGameId = jumpBackRetroAchievementGameId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                virtualFocusedKeyState = virtualFocusedKeyDelegate,
                onShowAppGameInfo = onShowAppGameInfo,
                onShowGameInfo = onShowGameInfo,
                onAppSelected = onAppSelected,
                onRomSelected = onRomSelected,
                gridNavigationState = gridNavigationState,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                preferredFocusRequesterState = preferredFocusRequesterDelegate,
                lastFocusedKeyDelegate = lastFocusedKeyDelegate,
                containerOffsetState = containerOffsetDelegate,
                focusedShortcutState = focusedShortcutDelegate,
            )
        }
        // One item per slot. The count is read from slots when invoke runs, and each item body
        // reads slots[index] when it composes. span = null gives every slot a single cell, and the
        // content-type selector lets the grid reuse compositions only between slots of the same
        // type.
        scope.items(
            count = slots.size,
            key = if (SlotKeyLambda != null) {
                // Per-slot keys let the grid keep an item's state and scroll anchor with its slot
                // when slots are reordered, and these keys must differ from "jump-back".
                SlotKeySelector(
                    keySelector = SlotKeyLambda,
                    slots = slots,
                )
            } else {
                // With no key selector the grid uses position-based keys, so item state follows
                // the index rather than the slot.
                null
            },
            span = null,
            contentType = SlotContentTypeSelector(
                contentTypeSelector = SlotContentTypeLambda,
                slots = slots,
            ),
        ) { index ->
            val slot = slots[index]
            // index counts positions within slots, not within the grid, which is offset by one for
            // the jump-back tile. The whole slots list, both scroll states and the pending-removal
            // and controller-grab states are passed only to slot items, never to the tile.
            SlotItemContent(
                itemModifier = slotItemModifier,
                shortcutModifier = shortcutItemModifier,
                slot = slot,
                focusRequesters = focusRequesters,
                virtualFocusEnabled = useVirtualFocus,
                isSingleRowGrid = isSingleRowGrid,
                gridItemAspectRatio = gridItemAspectRatio,
                isWideLayout = isWideLayout,
                onShowRetroAchievements = onShowRetroAchievements,
                isEditing = isEditing,
                masteredGameIds = masteredGameIds,
                romRenderOptions = romRenderOptions,
                trophyIconOptions = trophyIconOptions,
                fittedGridItemSize = fittedGridItemSize,
                controllerGrabbedKeyState = controllerGrabbedKeyDelegate,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                tabLabelById = tabLabelById,
                virtualFocusedKeyState = virtualFocusedKeyDelegate,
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
                lastFocusedKeyDelegate = lastFocusedKeyDelegate,
                rootFocusRequester = rootFocusRequester,
                preferredFocusRequesterDelegate = preferredFocusRequesterDelegate,
                onRemoveAppShortcut = onRemoveAppShortcut,
                onRemoveRomShortcut = onRemoveRomShortcut,
                focusedShortcutState = focusedShortcutDelegate,
                slots = slots,
                singleRowState = singleRowState,
                gridState = gridState,
                hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
                jumpBackFocusSpan = jumpBackFocusSpan,
                horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
                pendingRemovalFocusKeyDelegate = pendingRemovalFocusKeyDelegate,
                containerOffsetState = containerOffsetDelegate,
                index = index,
            )
        }
    }
}
