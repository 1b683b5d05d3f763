/*
 * Discards any RomCategoryLayoutMode; the Apps preview passes it as the grid's layout-change
 * handler.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal object ListPreviewOnLayoutModeSelected : (RomCategoryLayoutMode) -> Unit {
    override fun invoke(mode: RomCategoryLayoutMode) = Unit
}
