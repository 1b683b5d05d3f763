/*
 * Switches the app category layout mode and notifies the shared callbacks only when the mode
 * actually changes.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readAppCategoryLayoutMode
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeAppCategoryLayoutMode
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class AppCategoryLayoutModeHandler(
    private val callbacks: HomeSharedCallbacks,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
) : (RomCategoryLayoutMode) -> Unit {
    override fun invoke(mode: RomCategoryLayoutMode) {
        // If the new mode equals the current one, the call returns early, skipping both the state
        // write and the callback.
        if (readAppCategoryLayoutMode(appCategoryLayoutMode) == mode) {
            return
        }
        writeAppCategoryLayoutMode(appCategoryLayoutMode, mode)
        // The callback receives a Boolean, which is true only for List and false for every other
        // mode.
        callbacks.onAppCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
    }
}
