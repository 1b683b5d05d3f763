/*
 * Toggle handler for the vertical grid layout on consoles: it sets the Compose state first, so
 * readers recompose with the new value, then notifies the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks5(
    private val callbacks: HomeSharedCallbacks,
    private val verticalGridLayoutOnConsoles: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        verticalGridLayoutOnConsoles.value = value
        callbacks.onVerticalGridLayoutOnConsolesChanged(value)
    }
}
