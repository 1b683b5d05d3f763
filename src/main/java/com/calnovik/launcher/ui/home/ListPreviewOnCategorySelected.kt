/*
 * Discards any RomCategorySelection; the Apps preview uses it as its category-focus handler.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.RomCategorySelection

internal object ListPreviewOnCategorySelected : (RomCategorySelection) -> Unit {
    override fun invoke(selection: RomCategorySelection) = Unit
}
