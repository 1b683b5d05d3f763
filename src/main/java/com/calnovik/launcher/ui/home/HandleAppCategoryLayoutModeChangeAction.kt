/*
 * Switches the app category layout mode and notifies listeners. An unchanged mode returns early,
 * so repeating a selection bumps no signal and fires no callbacks. On a change it stores the mode
 * and increments the focus signal counter so observers see a new value. Last, it reports two
 * booleans, list layout and XMB enabled.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class HandleAppCategoryLayoutModeChangeAction(
    private val callbacks: HomeSharedCallbacks,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appsCategoryFocusSignal: MutableIntState,
) : (RomCategoryLayoutMode) -> Unit {
    override fun invoke(mode: RomCategoryLayoutMode) {
        if (HomeScreenRuntimeHost.readAppCategoryLayoutMode(appCategoryLayoutMode) == mode) {
            return
        }
        HomeScreenRuntimeHost.writeAppCategoryLayoutMode(appCategoryLayoutMode, mode)
        HomeScreenRuntimeHost.writeAppsCategoryFocusSignal(
            state = appsCategoryFocusSignal,
            value = HomeScreenRuntimeHost.readAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1,
        )
        // For List or Xmb exactly one flag is true; a mode that is neither sends false to both.
        callbacks.onAppCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
        callbacks.onAppCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
    }
}
