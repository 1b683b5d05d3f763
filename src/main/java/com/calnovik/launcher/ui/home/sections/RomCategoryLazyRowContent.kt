/*
 * Fills a lazy row with one tile per category key, followed by an optional run of empty slots. An
 * instance is passed wherever a LazyListScope builder is expected, and invoke adds the items. Each
 * key is rendered by RomCategoryGridStandardHelpers.renderCategoryKey, which receives every shared
 * setting, callback and mutable state holder this class carries. As a result, all tiles read and
 * write the same focus, offset and grab state.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.shared.EmptyShortcutSlot
import com.calnovik.roms.RomItem

/**
 * Gathers every input the row needs so one object can act as the builder. The MutableState and
 * SnapshotStateMap fields are held by reference, so writes made while rendering tiles reach the
 * caller's state.
 */
internal class RomCategoryLazyRowContent(
    private val keyOrder: List<String>,
    private val showPlaceholderSlots: Boolean,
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
    private val virtualFocusedKeyDelegate: MutableState<String?>,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val containerOffsetDelegate: MutableState<Offset>,
    private val lastFocusedCategoryIdDelegate: MutableState<String?>,
    private val focusedTileDelegate: MutableState<FocusCursorInfo?>,
    private val controllerGrabbedKeyDelegate: MutableState<String?>,
    private val onCategorySelected: (BrowserTabState?) -> Unit,
    private val onCategoryLongPress: (BrowserTabState?) -> Unit,
    private val gridItemModifier: Modifier,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keyOrder = keyOrder
        // Items are keyed by the key string itself, so a tile keeps its identity when keyOrder is
        // reordered. Duplicate strings in keyOrder would give duplicate keys, which LazyList
        // rejects. The item's index is also passed to renderCategoryKey.
        scope.itemsIndexed(
             keyOrder,
             key = RomCategoryKeyFunction
        ) { index, key ->
            RomCategoryGridStandardHelpers.renderCategoryKey(addCategoryLabel, addCategorySelection, isSingleRowGrid, gridItemAspectRatio, useVirtualFocus, onAddCategory,
    gridCardModifier, initialFocusRequester, tabsById, romsByTab,
    showAddCategoryButton, isEditing, editModeWiggleDegrees, focusRequesters,
    virtualFocusedKeyDelegate, onCategoryFocused, containerOffsetDelegate, lastFocusedCategoryIdDelegate, focusedTileDelegate, controllerGrabbedKeyDelegate,
    onCategorySelected, onCategoryLongPress,
    index, key)
        }
        val showPlaceholderSlots = showPlaceholderSlots
        // Pads the row with empty slots after the category tiles.
        if (showPlaceholderSlots) {
            // Adds a fixed 20 slots, keyed placeholder-0 through placeholder-19, after the last
            // category tile.
            scope.items(
                20,
                PlaceholderLabelFunction
            ) {
                EmptyShortcutSlot(modifier = gridItemModifier)
            }
        }
    }
}
