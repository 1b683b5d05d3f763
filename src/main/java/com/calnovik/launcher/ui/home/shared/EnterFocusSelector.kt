/*
 * Supplies the focus-entry target for a list, and ignores the direction argument. It holds the
 * preferred-requester state object rather than its value, so a preference written after
 * construction still takes effect.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal class EnterFocusSelector(
    private val isWideLayout: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val preferredFocusRequesterDelegate: MutableState<FocusRequester?>,
) : Function1<FocusDirection, FocusRequester> {
    override fun invoke(
        direction: FocusDirection,
    ): FocusRequester {
        // Wide layouts always enter at the initial item; otherwise prefer the remembered one
        return if (isWideLayout) {
            initialFocusRequester
        } else {
            // A null preference falls back to the initial item, so entry always has a concrete
            // target.
            preferredFocusRequesterDelegate.value ?: initialFocusRequester
        }
    }
}
