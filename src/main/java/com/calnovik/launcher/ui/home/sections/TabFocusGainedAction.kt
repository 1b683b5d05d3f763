/*
 * Adapts a focus-change callback so that it reports the stored selection only on focus gain.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.RomCategorySelection

internal class TabFocusGainedAction(
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val tabSelection: RomCategorySelection,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // Losing focus is ignored here; TabRectFocusAction handles clearing the arrow.
        if (focused) {
            onCategoryFocused(tabSelection)
        }
    }
}
