/*
 * Turns a category label's focus change into shared state. On gain, it stores the label's vertical
 * center relative to the container and the focused id, then notifies the callback. On loss, it may
 * clear the stored center.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.state.RomCategorySelection

/**
 * Handles focus gain/loss on a category label — records the container-local Y position of the
 * arrow center.
 */
internal class CategoryFocusChangeHandler(
    private val selection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val useVirtualFocus: Boolean,
    private val containerOffsetState: MutableState<Offset>,
    private val focusedArrowCenterPxState: MutableState<Float?>,
    private val focusedCategoryIdState: MutableState<String?>
) : (Boolean, Rect) -> Unit {
    override fun invoke(isFocused: Boolean, rectInRoot: Rect) {
        val offset = containerOffsetState.value
        // Convert to container-local coordinates
        val rectInContainer = rectInRoot.translate(-offset.x, -offset.y)
        if (isFocused) {
            focusedArrowCenterPxState.value = rectInContainer.center.y
            focusedCategoryIdState.value = selection.id
            onCategoryFocused(selection)
        } else if (!useVirtualFocus) {
            // Clears the center only if this label still owns it, so a label that has since gained
            // focus keeps its value.
            if (focusedCategoryIdState.value == selection.id) {
                focusedArrowCenterPxState.value = null
            }
        }
    }
}
