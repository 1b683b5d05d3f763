package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class IncreaseCategoryDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : () -> Unit {
    /**
     * The density change goes first, then the focus signal bumps so focus is requested again on
     * the resized grid.
     */
    override fun invoke() {
        callbacks.onIncreaseCategoryGridDensity()
        writeRomCategoryFocus(romCategoryFocusSignal, readRomCategoryFocus(romCategoryFocusSignal) + 1)
    }
}
