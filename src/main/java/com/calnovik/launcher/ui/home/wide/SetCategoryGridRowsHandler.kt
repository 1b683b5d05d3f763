/*
 * Sets the ROM category grid row count through the shared callbacks and then bumps the category
 * focus signal, all as one (Int) -> Unit object.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeRomCategoryFocusSignal
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class SetCategoryGridRowsHandler(
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        callbacks.onSetRomCategoryGridRows(rows)
        // The bump comes after the callback, so the focus value changes only once the row count
        // has been passed on; 2 becomes 3.
        writeRomCategoryFocusSignal(romCategoryFocusSignal, readRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
    }
}
