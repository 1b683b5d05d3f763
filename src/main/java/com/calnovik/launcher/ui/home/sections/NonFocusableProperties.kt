/*
 * Focus-properties callback that sets canFocus false, so the modified element cannot receive
 * focus.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.focus.FocusProperties

private object NonFocusableProperties : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
