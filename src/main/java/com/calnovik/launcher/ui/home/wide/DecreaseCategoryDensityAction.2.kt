package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class DecreaseCategoryDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : () -> Unit {
    /**
     * Same order as the increase action: resize first, then bump the category focus signal.
     */
    override fun invoke() {
        callbacks.onDecreaseCategoryGridDensity()
        writeRomCategoryFocus(romCategoryFocusSignal, readRomCategoryFocus(romCategoryFocusSignal) + 1)
    }
}
