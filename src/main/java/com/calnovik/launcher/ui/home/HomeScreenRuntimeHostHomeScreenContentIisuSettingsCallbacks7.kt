/*
 * Toggle handler for the vertical grid layout on ROMs: it updates the Compose state, which
 * recomposes its readers, then reports the value to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks7(
    private val callbacks: HomeSharedCallbacks,
    private val verticalGridLayoutOnRoms: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        verticalGridLayoutOnRoms.value = value
        callbacks.onVerticalGridLayoutOnRomsChanged(value)
    }
}
