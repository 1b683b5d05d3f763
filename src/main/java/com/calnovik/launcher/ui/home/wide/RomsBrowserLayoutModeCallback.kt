/*
 * Builds a setter that stores each chosen browser layout mode in the state.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserLayoutMode

internal fun romsBrowserLayoutModeCallback(
    layoutModeDelegate: MutableState<BrowserLayoutMode>,
): (BrowserLayoutMode) -> Unit {
    // Assigning value makes Compose recompose whatever reads this state.
    return { mode -> layoutModeDelegate.value = mode }
}
