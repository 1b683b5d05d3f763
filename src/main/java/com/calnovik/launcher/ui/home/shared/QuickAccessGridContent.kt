/*
 * Fills a lazy grid with the quick-access home layout. The layout is one jump-back tile, then the
 * shortcut slots split into two runs, with an optional spacer tile between them. The class is a
 * function object over LazyGridScope, so it can be passed where grid content is expected and is
 * invoked when the grid builds its item list. Beyond the split, it has no logic of its own. Each
 * constructor value is forwarded unchanged to the content objects. The MutableState delegates
 * given to the tile and both slot runs are the same instances, so focus, grab, offset and
 * pending-removal state written by one item is read by the others.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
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

import kotlin.Pair

/**
 * All values are plain vals captured at construction, so a changed input reaches the items only
 * when a new instance is built and handed to the grid. The slots list is snapshot state and is
 * read with take and drop inside invoke, so the split reflects its contents at the moment invoke
 * runs.
 */
private class QuickAccessGridContent(
    private val gridRows: Int,
    private val jumpBackFocusSpan: Int,
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val gridCellWidth: Dp,
    private val gridCellHeight: Dp,
    private val jumpBackGridTileWidth: Dp,
    private val jumpBackHorizontalCenterOffset: Dp,
    private val jumpBackCellSpan: Int,
    private val jumpBackTarget: JumpBackTarget,
    private val useVirtualFocus: Boolean,
    private val tabLabelById: Map<String, String>,
    private val isWideLayout: Boolean,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val initialFocusRequester: FocusRequester,
    private val horizontalSpacing: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val jumpBackRetroAchievementStatus: RetroAchievementStatus?,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementStatus?>,
    private val jumpBackRetroAchievementGameId: Long?,
    private val retroAchievementGameIdByRomId: Map<String, Long?>,
    private val virtualFocusedKeyDelegate: MutableState<String?>,
    private val onShowAppGameInfo: (InstalledApp) -> Unit,
    private val onShowGameInfo: (RomItem, String) -> Unit,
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
    private val thisBox: BoxScope,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (InstalledApp) -> Unit,
    private val onRemoveRomShortcut: (RomItem) -> Unit,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val horizontalFirstColumnSlotCount: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKeyDelegate: MutableState<String?>,
) : (LazyGridScope) -> Unit {
    // Emits items in a fixed order, and that order becomes their order in the grid: the jump-back
    // tile, the leading slots, the spacer if enabled, then the trailing slots. The slot content
    // objects are also told the split and spacer through hasHorizontalJumpBackSpacer,
    // horizontalFirstColumnSlotCount, jumpBackFocusSpan and horizontalJumpBackSpacerCells, so
    // those values should match what is emitted here.
    override fun invoke(gridScope: LazyGridScope) {
        // The jump-back tile always comes first, under the fixed key "jump-back". Lazy grid keys
        // must be unique across the whole grid, so no slot key may equal it. No span is passed
        // here, so the grid gives it its default single-cell span. Its content separately receives
        // the cell size, tile width, centre offset and jumpBackCellSpan.
        gridScope.item(
            key = "jump-back",
            content = QuickAccessJumpBackContent(
                gridCellWidth = gridCellWidth,
                gridCellHeight = gridCellHeight,
                jumpBackGridTileWidth = jumpBackGridTileWidth,
                jumpBackHorizontalCenterOffset = jumpBackHorizontalCenterOffset,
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
                virtualFocusedKeyDelegate = virtualFocusedKeyDelegate,
                onShowAppGameInfo = onShowAppGameInfo,
                onShowGameInfo = onShowGameInfo,
                onAppSelected = onAppSelected,
                onRomSelected = onRomSelected,
                gridNavigationState = gridNavigationState,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                preferredFocusRequesterDelegate = preferredFocusRequesterDelegate,
                lastFocusedKeyDelegate = lastFocusedKeyDelegate,
                containerOffsetDelegate = containerOffsetDelegate,
                focusedShortcutDelegate = focusedShortcutDelegate,
            ),
        )

        // Slots that fill the rows left beside the jump-back tile; the rest follow the optional spacer.
        val remainingAppsCount = (gridRows - jumpBackFocusSpan).coerceAtLeast(0)
        // Worked example: gridRows = 4 and jumpBackFocusSpan = 2 give a count of 2, so slots A to
        // E split into leading A, B and trailing C, D, E. If jumpBackFocusSpan is at least
        // gridRows, the count is 0, leading is empty and every slot is trailing. If there are
        // fewer slots than the count, take returns them all and trailing is empty.
        val leadingSlots = slots.take(remainingAppsCount)
        // drop uses the same count as take, so each slot lands in exactly one run and order is
        // kept. Both runs are plain lists taken now, so later changes to slots reach them only on
        // the next invoke.
        val trailingSlots = slots.drop(remainingAppsCount)

        // Each leading item's key comes from QuickAccessSlotKey, and those keys must stay distinct
        // from the trailing run's keys and from the two fixed tile keys. The content object gets
        // leadingSlots as the list it renders and the full slots list as allSlots. It also gets
        // the split and spacer values and the shared focus, grab, removal and offset delegates.
        gridScope.items(
            items = leadingSlots,
            key = QuickAccessSlotKey,
            itemContent = QuickAccessSlotItemContent(
                slots = leadingSlots,
                slotItemModifier = slotItemModifier,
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
                controllerGrabbedKeyDelegate = controllerGrabbedKeyDelegate,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                tabLabelById = tabLabelById,
                virtualFocusedKeyDelegate = virtualFocusedKeyDelegate,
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
                lastFocusedKeyDelegate = lastFocusedKeyDelegate,
                preferredFocusRequesterDelegate = preferredFocusRequesterDelegate,
                rootFocusRequester = rootFocusRequester,
                onRemoveAppShortcut = onRemoveAppShortcut,
                onRemoveRomShortcut = onRemoveRomShortcut,
                focusedShortcutDelegate = focusedShortcutDelegate,
                allSlots = slots,
                singleRowState = singleRowState,
                gridState = gridState,
                hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
                jumpBackFocusSpan = jumpBackFocusSpan,
                horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
                pendingRemovalFocusKeyDelegate = pendingRemovalFocusKeyDelegate,
                containerOffsetDelegate = containerOffsetDelegate,
            ),
        )

        // The flag read here is the same value given to both slot content objects, so they see the
        // spacer exactly when it is emitted. Without it, trailing slots follow the leading ones
        // directly.
        if (hasHorizontalJumpBackSpacer) {
            // Fixed key "jump-back-spacer", which must stay unique like "jump-back". Its content
            // gets only the cell width and height. As with the jump-back tile, no span is given,
            // so it occupies one cell.
            gridScope.item(
                key = "jump-back-spacer",
                content = JumpBackSpacerContent(
                    gridCellWidth = gridCellWidth,
                    gridCellHeight = gridCellHeight,
                ),
            )
        }

        // Trailing slots are keyed by QuickAccessTrailingSlotKey, a different key object from the
        // leading run, and are rendered by QuickAccessTrailingSlotItemContent with trailingSlots
        // as its list. A slot that crosses the split, for example when gridRows or
        // jumpBackFocusSpan changes, moves to the other key function and content type.
        gridScope.items(
            items = trailingSlots,
            key = QuickAccessTrailingSlotKey,
            itemContent = QuickAccessTrailingSlotItemContent(
                slots = trailingSlots,
                slotItemModifier = slotItemModifier,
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
                controllerGrabbedKeyDelegate = controllerGrabbedKeyDelegate,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                tabLabelById = tabLabelById,
                virtualFocusedKeyDelegate = virtualFocusedKeyDelegate,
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
                lastFocusedKeyDelegate = lastFocusedKeyDelegate,
                preferredFocusRequesterDelegate = preferredFocusRequesterDelegate,
                rootFocusRequester = rootFocusRequester,
                onRemoveAppShortcut = onRemoveAppShortcut,
                onRemoveRomShortcut = onRemoveRomShortcut,
                focusedShortcutDelegate = focusedShortcutDelegate,
                allSlots = slots,
                singleRowState = singleRowState,
                gridState = gridState,
                hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
                jumpBackFocusSpan = jumpBackFocusSpan,
                horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
                pendingRemovalFocusKeyDelegate = pendingRemovalFocusKeyDelegate,
                containerOffsetDelegate = containerOffsetDelegate,
            ),
        )
    }
}
