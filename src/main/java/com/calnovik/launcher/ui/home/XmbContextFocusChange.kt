/*
 * Updates the shared context-focused flag from a focus callback on the context element.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

private class XmbContextFocusChange(
    private val allowAutoFocus: Boolean,
    private val xmbContextFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        setXmbContextFocused(
            xmbContextFocused,
            if (focused) {
                true
            } else {
                // With auto focus disallowed, losing focus writes back the current value. Only
                // gaining focus can change the flag, so true stays true.
                if (!allowAutoFocus) {
                    getXmbContextFocused(xmbContextFocused)
                } else {
                    false
                }
            },
        )
    }
}
