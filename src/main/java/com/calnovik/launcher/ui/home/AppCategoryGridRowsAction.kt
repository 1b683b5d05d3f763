/*
 * Passes a new app category grid row count to the shared home callbacks, then raises the
 * apps-category focus signal by one through its read and write helpers.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class AppCategoryGridRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState
) : (kotlin.Int) -> kotlin.Unit {
    override fun invoke(rows: kotlin.Int) {
        callbacks.onSetAppCategoryGridRows(rows)
        // The signal is bumped only after the row callback has run, e.g. a value of 3 is written
        // back as 4.
        writeAppsCategoryFocusSignal(
            appsCategoryFocusSignal = appsCategoryFocusSignal,
            value = readAppsCategoryFocusSignal(appsCategoryFocusSignal = appsCategoryFocusSignal) + 1
        )
    }
}
