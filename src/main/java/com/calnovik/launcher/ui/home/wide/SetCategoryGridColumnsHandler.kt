/*
 * Sets the ROM category grid column count through the shared callbacks and then bumps the category
 * focus signal, all as one (Int) -> Unit object.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeRomCategoryFocusSignal
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class SetCategoryGridColumnsHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        callbacks.onSetRomCategoryGridColumns(columns)
        // The bump comes after the callback, so the focus value changes only once the column count
        // has been passed on; 7 becomes 8.
        writeRomCategoryFocusSignal(romCategoryFocusSignal, readRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
    }
}
