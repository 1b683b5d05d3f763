/*
 * Records where a scrolling DPAD move lands when real focus is in use. It remembers the category
 * id and publishes a cursor entry with a looked-up label and zero bounds.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.HomeNavScrollPlan

internal fun romCategoryGridCursorHandler(
    targetKey: String,
    plan: HomeNavScrollPlan,
    useVirtualFocus: Boolean,
    orderedTabs: List<BrowserTabState>,
    lastFocusedCategoryId: MutableState<String?>,
    focusedTile: MutableState<FocusCursorInfo?>,
) {
    if (useVirtualFocus || !plan.shouldScroll) return
    val label =
        if (targetKey == "add-category") {
            "Add"
        } else {
            // Uses the raw key as the label when no tab has that id.
            orderedTabs.firstOrNull { it.id == targetKey }?.label ?: targetKey
        }
    // The add-category tile is labelled "Add" but is never stored as the last focused category.
    if (targetKey != "add-category") {
        lastFocusedCategoryId.value = targetKey
    }
    focusedTile.value =
        FocusCursorInfo(
            id = targetKey,
            label = label,
            bounds = Rect.Zero,
        )
}
