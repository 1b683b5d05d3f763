/*
 * Focus-change handler for one category tile. It converts the tile's bounds into the XMB
 * container's coordinates and then updates the shared focusedTile cursor. On gaining focus it also
 * records the last focused category and notifies onCategoryFocused.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.FocusCursorInfo

internal class XmbTileFocusAction(
    private val selection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val tab: BrowserTabState,
    private val xmbContainerOffset: MutableState<Offset>,
    private val lastFocusedCategoryId: MutableState<String?>,
    private val focusedTile: MutableState<FocusCursorInfo?>
) : Function2<Boolean, Rect, Unit> {
    override fun invoke(hasFocus: Boolean, tileBounds: Rect): Unit {
        val containerOrigin = xmbContainerOffset.value
        // Shifts the bounds by the container origin. For example, bounds of (300,100)-(400,200)
        // with the container at (50,20) become (250,80)-(350,180).
        val localBounds = tileBounds.translate(-containerOrigin.x, -containerOrigin.y)
        focusedTile.value = if (hasFocus) {
            // The id is stored and the callback fires before focusedTile is assigned the new
            // cursor.
            lastFocusedCategoryId.value = selection.id
            onCategoryFocused(selection)
            FocusCursorInfo(tab.id, tab.label, localBounds)
        } else {
            // On focus loss, the cursor is cleared only if it still belongs to this tab. If
            // another tile has already set its own cursor, that cursor is kept.
            val prev = focusedTile.value
            if (prev?.id == tab.id) null
            else focusedTile.value
        }
    }
}
