/*
 * Turns a tab's focus and bounds reports into the shared arrow position and focused id, measured
 * relative to the carousel container.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.calnovik.launcher.state.RomCategorySelection

internal class TabRectFocusAction(
    private val tabSelection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val useVirtualFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val focusedArrowCenterPx: MutableState<Float?>,
    private val focusedCategoryId: MutableState<String?>,
) : (Boolean, Rect) -> Unit {
    override fun invoke(focused: Boolean, rect: Rect) {
        // Converts the rect into the container's coordinates; e.g. top 300, bottom 340 with offset
        // y 100 gives a local centre y of 220.
        val localRect = rect.translate(-containerOffset.value.x, -containerOffset.value.y)
        if (focused) {
            focusedArrowCenterPx.value = localRect.center.y
            focusedCategoryId.value = tabSelection.id
            onCategoryFocused(tabSelection)
        } else if (!useVirtualFocus && focusedCategoryId.value == tabSelection.id) {
            focusedArrowCenterPx.value = null
        }
    }
}
