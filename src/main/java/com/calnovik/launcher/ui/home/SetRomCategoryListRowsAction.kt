/*
 * Forwards a category list row count to the shared callback, then raises the category focus
 * counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SetRomCategoryListRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callbacks.onSetRomCategoryListRows.invoke(value)
        // This write happens even when the value passed equals the current setting, so the counter
        // moves on every call, e.g. 3 to 4.
        val next = HomeScreenRuntimeHost.readRomCategoryFocusSignal(romCategoryFocusSignal) + 1
        HomeScreenRuntimeHost.writeRomCategoryFocusSignal(romCategoryFocusSignal, next)
    }
}
