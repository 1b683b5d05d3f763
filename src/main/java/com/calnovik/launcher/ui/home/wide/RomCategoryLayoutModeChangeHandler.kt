/*
 * Applies a ROM category layout mode only when it differs from the current one. On a change it
 * bumps a focus signal and tells the shared callbacks whether the new mode is List.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

private class RomCategoryLayoutModeChangeHandler(
    private val sharedCallbacks: HomeSharedCallbacks,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val romCategoryFocusSignal: MutableIntState
) : (RomCategoryLayoutMode) -> Unit {
    override fun invoke(mode: RomCategoryLayoutMode) {
        // Passing the current mode again does nothing, so the signal and the callback fire only on
        // a real change.
        if (romCategoryLayoutMode.value != mode) {
            romCategoryLayoutMode.value = mode
            romCategoryFocusSignal.intValue += 1
            sharedCallbacks.onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
        }
    }
}
