/*
 * Handles focus changes of a ROM category tile, receiving the focused flag and the tile's rect. It
 * keeps one shared focused-tile record whose rect is shifted into the XMB container's space.
 * Gaining focus records the category id and calls onCategoryFocused. Losing focus clears the
 * record only if it still names this category.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.FocusCursorInfo

/**
 * Tracks focus changes of a category tile and publishes its bounds relative to the XMB container.
 */
internal class CategoryFocusChangeHandler(
    private val selection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val xmbContainerOffset: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>,
    private val lastFocusedCategoryId: androidx.compose.runtime.MutableState<String?>,
    private val focusedTile: androidx.compose.runtime.MutableState<
        com.calnovik.launcher.ui.home.FocusCursorInfo?
    >,
) : Function2<Boolean, androidx.compose.ui.geometry.Rect, Unit> {
    override fun invoke(focused: Boolean, rect: androidx.compose.ui.geometry.Rect) {
        // Subtracting the container offset makes the rect container-relative. For example, a rect
        // at left 300 with offset x 100 becomes left 200.
        val normalizedRect = rect.translate(
            -XmbOverlayState.xmbContainerOffset(xmbContainerOffset).x,
            -XmbOverlayState.xmbContainerOffset(xmbContainerOffset).y,
        )
        val nextFocusedTile = if (focused) {
            lastFocusedCategoryId.value = selection.id
            onCategoryFocused(selection)
            FocusCursorInfo(selection.id, selection.label, normalizedRect)
        } else {
            // If the record already names another category, it is kept unchanged rather than
            // cleared.
            if (XmbOverlayState.focusedTile(focusedTile)?.id == selection.id) null
            else XmbOverlayState.focusedTile(focusedTile)
        }
        XmbOverlayState.setFocusedTile(focusedTile, nextFocusedTile)
    }
}
