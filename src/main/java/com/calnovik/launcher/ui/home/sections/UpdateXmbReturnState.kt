package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Edge-triggered: false to true bumps the token once, staying true does not.
 */
internal suspend fun updateXmbReturnState(
    xmbReturnFromBrowser: Boolean,
    lastXmbReturnFromBrowser: MutableState<Boolean>,
    xmbReturnRunToken: MutableIntState,
) {
    // Bump the run token only when the return-from-browser flag turns on.
    if (xmbReturnFromBrowser && !lastXmbReturnFromBrowser.value) {
        // Each rising edge gives a new token value, e.g. 3 becomes 4.
        xmbReturnRunToken.intValue = xmbReturnRunToken.intValue + 1
    }
    // Stored every call, so a later false then true bumps again.
    lastXmbReturnFromBrowser.value = xmbReturnFromBrowser
}
