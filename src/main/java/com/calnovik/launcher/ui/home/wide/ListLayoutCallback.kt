/*
 * Builds a setter that stores each chosen list layout in the given state.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserListLayout

internal fun listLayoutCallback(
    listLayoutDelegate: MutableState<BrowserListLayout>,
): (BrowserListLayout) -> Unit {
    // Assigning value makes Compose recompose whatever reads this state.
    return { layout -> listLayoutDelegate.value = layout }
}
