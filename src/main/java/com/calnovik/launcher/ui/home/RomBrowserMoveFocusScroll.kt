/*
 * Turns a D-pad move into a scroll on whichever ROM browser layout is active. The flags are tested
 * in a fixed order, so the first true one picks the layout; when none is true, nothing scrolls and
 * XMB is not handled here. Single-row grid, grid and compact list compute a scroll plan from the
 * previous index, direction and key repeat count, then execute it on the same state. The two
 * carousels instead center the target item, aligning fast while the key is held.
 */
package com.calnovik.launcher.ui.home

import android.view.KeyEvent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

import com.calnovik.roms.RomItem

/**
 * Desplaza el layout activo hacia [nextIndex] (acotado al número de elementos) tras un movimiento del D-pad;
 * no hace nada si el layout no tiene elementos.
 */
internal suspend fun scrollRomBrowserToNextIndex(
    isSingleRowGrid: Boolean,
    displayedRoms: List<RomItem>,
    nextIndex: Int,
    singleRowState: LazyListState,
    resolvedIndex: Int,
    direction: GridNavDirection,
    event: KeyEvent,
    isGridLayout: Boolean,
    gridState: LazyGridState,
    gridScrollAxis: GridScrollAxis,
    isHorizontalCarousel: Boolean,
    carouselState: LazyListState,
    isVerticalCarousel: Boolean,
    verticalListState: LazyListState,
    isCompactList: Boolean,
    compactListState: LazyListState,
) {
    // If several flags are true, the earliest branch wins, e.g. isSingleRowGrid takes precedence
    // over isGridLayout.
    when {
        isSingleRowGrid -> {
            if (displayedRoms.isNotEmpty()) {
                // The bound comes from displayedRoms rather than the list state's item count; with
                // 10 ROMs, nextIndex 12 becomes 9 and -1 becomes 0.
                val targetIndex = nextIndex.coerceIn(0, displayedRoms.size - 1)
                val plan =
                    computeListNavScrollPlan(
                        listState = singleRowState,
                        surfaceTag = "RomSingleRow",
                        fromIndex = resolvedIndex,
                        targetIndex = targetIndex,
                        direction = direction,
                        repeatCount = event.repeatCount,
                    )
                // The plan is run against the same state it was computed from, so both must refer
                // to the single-row list.
                executeHomeNavScrollPlan(plan, singleRowState)
            }
        }
        isGridLayout -> {
            if (gridState.layoutInfo.totalItemsCount > 0) {
                // Here the bound is the grid's laid-out item count, not displayedRoms.
                val targetIndex = nextIndex.coerceIn(0, gridState.layoutInfo.totalItemsCount - 1)
                val plan =
                    computeGridNavScrollPlan(
                        gridState = gridState,
                        surfaceTag = "RomGrid",
                        fromIndex = resolvedIndex,
                        targetItemIndex = targetIndex,
                        direction = direction,
                        scrollAxis = gridScrollAxis,
                        repeatCount = event.repeatCount,
                    )
                executeHomeNavScrollPlan(plan, gridState)
            }
        }
        isHorizontalCarousel -> {
            // coerceAtLeast(1) keeps the upper bound at 0 or more, because coerceIn throws when
            // max is below min; the empty carousel is then skipped below.
            val targetIndex =
                nextIndex.coerceIn(0, carouselState.layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
            if (carouselState.layoutInfo.totalItemsCount > 0) {
                // A repeatCount above 0 means the key is being held down, which requests the fast
                // alignment.
                val repeatingKey = event.repeatCount > 0
                scrollListItemToViewportCenter(carouselState, targetIndex, fastAlign = repeatingKey)
            }
        }
        isVerticalCarousel -> {
            if (verticalListState.layoutInfo.totalItemsCount > 0) {
                val targetIndex = nextIndex.coerceIn(0, verticalListState.layoutInfo.totalItemsCount - 1)
                val repeatingKey = event.repeatCount > 0
                // Same centering as the horizontal carousel, but on the vertical list state.
                scrollListItemToViewportCenter(verticalListState, targetIndex, fastAlign = repeatingKey)
            }
        }
        isCompactList -> {
            if (compactListState.layoutInfo.totalItemsCount > 0) {
                // Clamped to the compact list's item count; e.g. 5 items and nextIndex 7 gives 4.
                val targetIndex = nextIndex.coerceIn(0, compactListState.layoutInfo.totalItemsCount - 1)
                val plan =
                    computeListNavScrollPlan(
                        listState = compactListState,
                        surfaceTag = "RomCompactList",
                        fromIndex = resolvedIndex,
                        targetIndex = targetIndex,
                        direction = direction,
                        repeatCount = event.repeatCount,
                    )
                executeHomeNavScrollPlan(plan, compactListState)
            }
        }
    }
}
