/*
 * Turns a boolean focus change into a category callback, passing the stored selection only when
 * focus is gained and ignoring focus loss.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.RomCategorySelection

/** Tracks category selection when labels receive focus. */
internal class CategoryFocusCallback(
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val selection: RomCategorySelection
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        if (isFocused) {
            onCategoryFocused(selection)
        }
    }
}
