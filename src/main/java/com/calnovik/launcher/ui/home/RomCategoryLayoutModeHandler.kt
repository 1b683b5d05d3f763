/*
 * Applies a chosen ROM category layout mode to shared state and keeps the focus counter and two
 * callback flags in step with it. The handler is itself the (RomCategoryLayoutMode) -> Unit
 * callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Switches the ROM category layout mode, refocuses the category view and notifies the callbacks
 * when the mode actually changes.
 */
internal class RomCategoryLayoutModeHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val romCategoryFocusSignal: MutableIntState,
) : (RomCategoryLayoutMode) -> Unit {

    override fun invoke(mode: RomCategoryLayoutMode) {
        if (HomeScreenRuntimeHost.readRomCategoryLayoutMode(romCategoryLayoutMode) != mode) {
            HomeScreenRuntimeHost.setRomCategoryLayoutMode(romCategoryLayoutMode, mode)
            // Bumping rather than setting the counter guarantees a new value on every real mode
            // change.
            HomeScreenRuntimeHost.setRomCategoryFocusSignal(romCategoryFocusSignal, HomeScreenRuntimeHost.readRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
            // Both flags come from the same mode: List gives true and false, Xmb gives false and
            // true, and any other mode gives false for both.
            callbacks.onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
            callbacks.onRomCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
        }
    }
}
