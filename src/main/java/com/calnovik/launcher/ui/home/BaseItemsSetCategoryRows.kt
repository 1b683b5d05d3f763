/*
 * Passes the grid row count to the shared callbacks unchecked, then reads the app category focus
 * signal and writes it back one higher. For example, 7 becomes 8, and Int.MAX_VALUE wraps to
 * Int.MIN_VALUE.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BaseItemsSetCategoryRows(
    private val callbacks: HomeSharedCallbacks,
    private val appCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        callbacks.onSetAppCategoryGridRows(rows)
        // Increment the app category focus signal.
        writeAppsCategoryFocusSignal(
            appCategoryFocusSignal,
            readAppsCategoryFocusSignal(appCategoryFocusSignal) + 1
        )
    }
}
