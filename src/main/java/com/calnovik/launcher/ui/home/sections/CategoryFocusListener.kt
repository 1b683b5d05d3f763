/*
 * Records and reports the category that just gained focus.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.RomCategorySelection

internal class CategoryFocusListener(
    private val selection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val lastFocusedCategoryId: MutableState<String?>
) : Function1<Boolean, Unit> {
    operator override fun invoke(focused: Boolean) {
        // Focus loss is ignored; the id is stored before the callback runs, so the callback
        // already sees it.
        if (focused) {
            lastFocusedCategoryId.value = selection.id
            onCategoryFocused(selection)
        }
    }
}
