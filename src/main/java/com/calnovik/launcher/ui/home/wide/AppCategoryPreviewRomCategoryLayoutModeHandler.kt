/*
 * A singleton (RomCategoryLayoutMode) -> Unit callback that ignores its argument, so invoking it
 * has no effect.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal object AppCategoryPreviewRomCategoryLayoutModeHandler : (RomCategoryLayoutMode) -> Unit {
    override fun invoke(it: RomCategoryLayoutMode) = Unit
}
