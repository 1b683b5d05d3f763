/*
 * Passes a category grid row count to the shared callback, then increments the category focus
 * counter; the increment is skipped if the callback throws.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SetRomCategoryGridRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callbacks.onSetRomCategoryGridRows.invoke(value)
        val next = HomeScreenRuntimeHost.readRomCategoryFocusSignal(romCategoryFocusSignal) + 1
        HomeScreenRuntimeHost.writeRomCategoryFocusSignal(romCategoryFocusSignal, next)
    }
}
