/*
 * Focus-exit callback that always returns FocusRequester.Cancel, so a focus search trying to leave
 * the group is stopped and focus stays inside.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
internal object ExitFocusLambda : Function1<FocusDirection, FocusRequester> {
    override fun invoke(
        direction: FocusDirection,
    ): FocusRequester {
        return FocusRequester.Cancel
    }
}
