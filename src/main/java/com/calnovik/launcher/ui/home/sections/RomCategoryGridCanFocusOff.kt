/*
 * A focus-properties block that makes the node it is attached to unable to take focus.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.focus.FocusProperties

internal object RomCategoryGridCanFocusOff : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
