package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/** Forwards ROM category XMB neighbours to the callbacks and bumps the category focus signal. */
internal class RomCategoryXmbNeighborsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState,
) : (Int) -> Unit {
    /**
     * The callback runs before the signal bump, so anything reacting to the new signal value sees
     * the neighbours already set.
     */
    override fun invoke(focusedChildId: Int) {
        callbacks.onSetRomCategoryXmbNeighbors(focusedChildId)
        // The value only grows, so each call yields a new value even when the same child id
        // repeats.
        romCategoryFocusSignal.intValue = romCategoryFocusSignal.intValue + 1
    }
}
