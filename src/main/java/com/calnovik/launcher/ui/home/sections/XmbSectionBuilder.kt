/*
 * Fills the XMB category column. Invoked with a LazyListScope, it adds one indexed item per entry
 * of keyOrder, keyed by XmbSectionKey. Each item's content is an XmbSectionItemContent built from
 * every value this builder was constructed with. The builder adds no logic of its own: layout
 * numbers, tab and ROM maps, the shared MutableState and Animatable handles, the coroutine scope
 * and the callbacks all pass through unchanged. Every item therefore reads and writes the same
 * overlay, focus and animation state. The companion helpers only read the current value of a
 * State.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Items block of the XMB LazyColumn that renders each category tile.
 */
internal class XmbSectionBuilder(
    private val keyOrder: List<String>,
    private val focusedIndexForScale: Int,
    private val xmbNeighborDistance: Int,
    private val xmbFocusedTileScale: Float,
    private val xmbBaseTileSize: Float,
    private val density: Density,
    private val xmbItemSpacing: Float,
    private val addCategoryLabel: String,
    private val addCategorySelection: RomCategorySelection,
    private val tabsById: Map<String, BrowserTabState>,
    private val romsByTab: Map<String, List<RomItem>>,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester?,
    private val isEditing: Boolean,
    private val editModeWiggleDegrees: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val xmbFocusedTileRowOffset: MutableState<Offset?>,
    private val xmbOverlayIcon: MutableState<Painter?>,
    private val xmbOverlayHasResolvedIcon: MutableState<Boolean>,
    private val xmbOverlayLabel: MutableState<String>,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val useVirtualFocus: Boolean,
    private val virtualFocusedKey: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val xmbEnterInProgress: MutableState<Boolean>,
    private val onAddCategory: () -> Unit,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val xmbContainerOffset: MutableState<Offset>,
    private val lastFocusedCategoryId: MutableState<String?>,
    private val focusedTile: MutableState<FocusCursorInfo?>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val onCategoryLongPress: (BrowserTabState) -> Unit
) : Function1<LazyListScope, Unit> {

    // Must be called from a LazyColumn content block, since it only adds items to the given scope.
    // Items appear in keyOrder order, and an empty keyOrder adds none.
    public override fun invoke(lazyListScope: LazyListScope) {
        // A new XmbSectionItemContent is created on each invoke. The same keyOrder list is passed
        // both as items and to the content object, so the index given to each item matches the
        // position of its key in keyOrder.
        lazyListScope.itemsIndexed<String>(
            items = keyOrder,
            key = XmbSectionKey,
            itemContent = XmbSectionItemContent(keyOrder, focusedIndexForScale, xmbNeighborDistance, xmbFocusedTileScale, xmbBaseTileSize, density, xmbItemSpacing, addCategoryLabel, addCategorySelection, tabsById, romsByTab, showAddCategoryButton, initialFocusRequester, isEditing, editModeWiggleDegrees, focusRequesters, xmbFocusedTileRowOffset, xmbOverlayIcon, xmbOverlayHasResolvedIcon, xmbOverlayLabel, xmbEnterProgress, xmbReturnProgress, xmbReturnInProgress, useVirtualFocus, virtualFocusedKey, coroutineScope, xmbEnterInProgress, onAddCategory, onCategorySelected, onCategoryFocused, xmbContainerOffset, lastFocusedCategoryId, focusedTile, controllerGrabbedKey, onCategoryLongPress)
        )
    }

    // The helpers take the State itself rather than its value.
    companion object {
        /**
         * Reading State.value inside a composition or a graphics-layer block registers a snapshot
         * read. That scope then runs again when the scale changes.
         */
        fun readAnimatedScale(scaleState: State<Float>): Float {
            return scaleState.value
        }

        /**
         * Same as readAnimatedScale, but for the tile's alpha State.
         */
        fun readTileAlpha(alphaState: State<Float>): Float {
            return alphaState.value
        }
    }
}
