/*
 * Fills a lazy grid with one cell for each entry of keyOrder, then optionally twenty placeholder
 * cells after them. Each real cell wraps RenderCategoryKey in a centered Box sized by
 * gridItemModifier and passes on every captured value, plus that cell's index and key, unchanged.
 * The builder adds no logic beyond these two loops. Holders such as focusRequesters,
 * virtualFocusedKeyState, focusedTileState and controllerGrabbedKeyState are shared with
 * RenderCategoryKey and with whoever built this object, so writes made inside a cell can be seen
 * outside the grid.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.roms.RomItem

/**
 * LazyVerticalGrid に渡すコンテンツラムダ全体を、外部キャプチャ付きでまとめた関数型クラス。
 */
internal class RomCategoryGridItemsBuilder(
    private val keyOrder: List<String>,
    private val showPlaceholderSlots: Boolean,
    private val gridItemModifier: Modifier,
    private val addCategoryLabel: String,
    private val addCategorySelection: RomCategorySelection,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val useVirtualFocus: Boolean,
    private val onAddCategory: () -> Unit,
    private val gridCardModifier: Modifier,
    private val initialFocusRequester: FocusRequester,
    private val tabsById: Map<String, BrowserTabState>,
    private val romsByTab: Map<String, List<RomItem>>,
    private val showAddCategoryButton: Boolean,
    private val isEditing: Boolean,
    private val editModeWiggleDegrees: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val virtualFocusedKeyState: androidx.compose.runtime.MutableState<String?>,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val containerOffsetState: androidx.compose.runtime.MutableState<Offset>,
    private val lastFocusedCategoryIdState: androidx.compose.runtime.MutableState<String?>,
    private val focusedTileState: androidx.compose.runtime.MutableState<FocusCursorInfo?>,
    private val controllerGrabbedKeyState: androidx.compose.runtime.MutableState<String?>,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
    private val fittedGridItemSize: Pair<Dp, Dp>,
) : (LazyGridScope) -> Unit {

    // The item blocks registered here are composed by the grid only when their cells are needed,
    // not during this call.
    override fun invoke(scope: LazyGridScope) {
        // Cell identity comes from RomCategoryGridItemKeyFunction rather than from position, so
        // reordering keyOrder moves existing cells with their state. The grid requires every key
        // this function yields to be distinct.
        scope.itemsIndexed(
            keyOrder,
            key = RomCategoryGridItemKeyFunction,
        ) { index, key ->
            Box(
                modifier = gridItemModifier,
                contentAlignment = Alignment.Center,
            ) {
                // Only index and key differ from cell to cell. Every other argument is the same
                // for all cells built in one pass.
                RenderCategoryKey(
                    addCategoryLabel = addCategoryLabel,
                    addCategorySelection = addCategorySelection,
                    isSingleRowGrid = isSingleRowGrid,
                    gridItemAspectRatio = gridItemAspectRatio,
                    useVirtualFocus = useVirtualFocus,
                    onAddCategory = onAddCategory,
                    gridCardModifier = gridCardModifier,
                    initialFocusRequester = initialFocusRequester,
                    tabsById = tabsById,
                    romsByTab = romsByTab,
                    showAddCategoryButton = showAddCategoryButton,
                    isEditing = isEditing,
                    editModeWiggleDegrees = editModeWiggleDegrees,
                    focusRequesters = focusRequesters,
                    virtualFocusedKeyState = virtualFocusedKeyState,
                    onCategoryFocused = onCategoryFocused,
                    containerOffsetState = containerOffsetState,
                    lastFocusedCategoryIdState = lastFocusedCategoryIdState,
                    focusedTileState = focusedTileState,
                    controllerGrabbedKeyState = controllerGrabbedKeyState,
                    onCategorySelected = onCategorySelected,
                    onCategoryLongPress = onCategoryLongPress,
                    index = index,
                    key = key,
                )
            }
        }
        // Placeholders are appended after all real keys, so they never shift real indices. With 3
        // keys, real cells sit at 0 to 2 and placeholders at 3 to 22.
        if (showPlaceholderSlots) {
            // The count is fixed at 20 whatever keyOrder holds. Keys come from
            // RomCategoryGridPlaceholderKey and must not collide with the keys of real cells in
            // the same grid.
            scope.items(
                count = 20,
                key = RomCategoryGridPlaceholderKey,
            ) {
                // Placeholders share the real cells' outer modifier. fittedGridItemSize is used
                // only here.
                RomCategoryGridPlaceholder(
                    modifier = gridItemModifier,
                    fittedGridItemSize = fittedGridItemSize,
                )
            }
        }
    }
}
