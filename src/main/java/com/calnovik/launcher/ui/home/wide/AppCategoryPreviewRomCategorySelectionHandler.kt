/*
 * A singleton (RomCategorySelection) -> Unit callback that ignores the passed selection and
 * returns Unit without side effects.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.RomCategorySelection

internal object AppCategoryPreviewRomCategorySelectionHandler : (RomCategorySelection) -> Unit {
    override fun invoke(it: RomCategorySelection) = Unit
}
