package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.focus.FocusState

/**
 * Forwards focus changes of a category list item, unless its focus is forced.
 */
internal class RomCategoryFocusChangeListener(
    private val forceFocused : Boolean,
    private val onFocusChange: ((Boolean) -> Unit)?
): (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        // While forced, focus changes are not reported, so the caller's focus state stays as
        // forced; a null callback makes every change a no-op.
        if (!forceFocused) onFocusChange?.invoke(focusState.isFocused)
    }
}
