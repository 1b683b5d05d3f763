/*
 * Wraps the shared decrease-density callback as a no-argument function, and after it returns
 * raises the category focus counter by one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class DecreaseCategoryDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        callbacks.onDecreaseCategoryGridDensity.invoke()
        // A value of 4 becomes 5; if the callback throws, the counter keeps its old value.
        val next = HomeScreenRuntimeHost.readRomCategoryFocusSignal(romCategoryFocusSignal) + 1
        HomeScreenRuntimeHost.writeRomCategoryFocusSignal(romCategoryFocusSignal, next)
    }
}
