/*
 * Renders one cell of the quick access grid from its index. The class is a composable function
 * object of type (LazyGridItemScope, Int) -> Unit, so it can be passed wherever a lazy grid
 * expects item content for an index. For each call it looks up the slot's state in items, wraps it
 * in a centered Box sized by slotItemModifier, and hands everything to renderShortcutSlot together
 * with shortcutItemModifier. Its constructor only stores the layout flags, sizes, lookup maps,
 * callbacks and state holders that renderShortcutSlot needs. The MutableState, SnapshotStateMap
 * and SnapshotStateList holders are passed on as the same objects, so every cell reads and writes
 * the focus, grab, removal and slot state the caller owns.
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

import com.calnovik.launcher.ui.home.GridFocusNavigationState

/** Item content of the quick access grid: each slot is rendered centered inside a box. */
internal class QuickAccessItemContent(
    private val items: List<QuickAccessSlotState>,
    private val slotItemModifier: Modifier,
    private val shortcutItemModifier: Modifier,
    private val focusRequesters: SnapshotStateMap<Any, FocusRequester>,
    private val useVirtualFocus: Boolean,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val isWideLayout: Boolean,
    private val onShowRetroAchievements: () -> Unit,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<String>,
    private val romRenderOptions: (QuickAccessSlotState) -> RomRenderOptions,
    private val trophyIconOptions: (AchievementInfo) -> TrophyIconOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>,
    private val controllerGrabbedKeyState: MutableState<Any?>,
    private val retroAchievementStatusByRomId: Map<String, Boolean?>,
    private val retroAchievementGameIdByRomId: Map<String, String?>,
    private val tabLabelById: Map<String, String?>,
    private val virtualFocusedKeyState: MutableState<Any?>,
    private val onShowAppGameInfo: (String) -> Unit,
    private val onShowGameInfo: (String, String?) -> Unit,
    private val onAppSelected: (String) -> Unit,
    private val onRomSelected: (RomEntry) -> Unit,
    private val onOpenAppSettings: (String) -> Unit,
    private val onOpenRomSettings: (String) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val thisBox: BoxScope,
    private val onAppFocused: (String?) -> Unit,
    private val onRomFocused: (String?) -> Unit,
    private val lastFocusedKeyState: MutableState<Any?>,
    private val preferredFocusRequesterState: MutableState<FocusRequester?>,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (String) -> Unit,
    private val onRemoveRomShortcut: (String) -> Unit,
    private val focusedShortcutState: MutableState<FocusedShortcut?>,
    private val slots: SnapshotStateList<QuickAccessSlot?>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKeyState: MutableState<String?>,
    private val containerOffsetState: MutableState<Offset>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    // Runs once per visible grid index and again on recomposition. Nothing is cached between
    // calls: the item and all arguments are read afresh from the stored fields each time.
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the grid, so items must have at least as many entries as the grid
        // has cells. Otherwise the list lookup throws IndexOutOfBoundsException. For example, with
        // 6 items the grid may call indices 0 through 5 only.
        val item = items[index]
        // The outer box takes slotItemModifier and centers its content. A slot drawn smaller than
        // the cell therefore sits in the middle of the cell instead of its top-start corner.
        Box(
            modifier = slotItemModifier,
            contentAlignment = Alignment.Center
        ) {
            // Every constructor field is forwarded under the same name, so a new parameter of
            // renderShortcutSlot must also be added to the constructor here. thisBox is the
            // BoxScope captured at construction, not the scope of the Box just above.
            // shortcutItemModifier goes in as itemModifier for the inner content, while
            // slotItemModifier stays on the outer cell.
            renderShortcutSlot(
                focusRequesters=focusRequesters,
                useVirtualFocus=useVirtualFocus,
                isSingleRowGrid=isSingleRowGrid,
                gridItemAspectRatio=gridItemAspectRatio,
                isWideLayout=isWideLayout,
                onShowRetroAchievements=onShowRetroAchievements,
                isEditing=isEditing,
                masteredGameIds=masteredGameIds,
                romRenderOptions=romRenderOptions,
                trophyIconOptions=trophyIconOptions,
                fittedGridItemSize=fittedGridItemSize,
                controllerGrabbedKeyState=controllerGrabbedKeyState,
                retroAchievementStatusByRomId=retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId=retroAchievementGameIdByRomId,
                tabLabelById=tabLabelById,
                virtualFocusedKeyState=virtualFocusedKeyState,
                onShowAppGameInfo=onShowAppGameInfo,
                onShowGameInfo=onShowGameInfo,
                onAppSelected=onAppSelected,
                onRomSelected=onRomSelected,
                onOpenAppSettings=onOpenAppSettings,
                onOpenRomSettings=onOpenRomSettings,
                gridNavigationState=gridNavigationState,
                thisBox=thisBox,
                onAppFocused=onAppFocused,
                onRomFocused=onRomFocused,
                lastFocusedKeyState=lastFocusedKeyState,
                preferredFocusRequesterState=preferredFocusRequesterState,
                rootFocusRequester=rootFocusRequester,
                onRemoveAppShortcut=onRemoveAppShortcut,
                onRemoveRomShortcut=onRemoveRomShortcut,
                focusedShortcutState=focusedShortcutState,
                slots=slots,
                singleRowState=singleRowState,
                gridState=gridState,
                hasHorizontalJumpBackSpacer=hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount=horizontalFirstColumnSlotCount,
                jumpBackFocusSpan=jumpBackFocusSpan,
                horizontalJumpBackSpacerCells=horizontalJumpBackSpacerCells,
                pendingRemovalFocusKeyState=pendingRemovalFocusKeyState,
                containerOffsetState=containerOffsetState,
                item=item,
                itemModifier=shortcutItemModifier
            )
        }
    }
}
