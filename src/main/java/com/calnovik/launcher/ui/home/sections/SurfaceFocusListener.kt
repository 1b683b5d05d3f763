/*
 * Focus-change callback that copies a surface's hasFocus and isFocused into two shared states,
 * then logs both along with the allowFocus, useVirtualFocus and display id fixed at construction.
 */
package com.calnovik.launcher.ui.home.sections

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class SurfaceFocusListener(
    private val allowFocus: Boolean,
    private val useVirtualFocus: Boolean,
    private val contextDisplayId: Int,
    private val surfaceHasFocus: MutableState<Boolean>,
    private val surfaceIsFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // hasFocus also covers focus held by a descendant, while isFocused covers only the surface
        // itself.
        surfaceHasFocus.value = state.hasFocus
        surfaceIsFocused.value = state.isFocused
        Log.d(
            "RomCategoryFocus",
            "surface focusChanged isFocused=${state.isFocused} hasFocus=${state.hasFocus} allowFocus=$allowFocus useVirtualFocus=$useVirtualFocus displayId=$contextDisplayId",
        )
    }
}
