/*
 * Passes a category list row count to the shared home callbacks and then advances the
 * apps-category focus counter by one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class AppsCategoryListRowsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        callbacks.onSetAppCategoryListRows(rows)
        // Incrementing gives a fresh counter value on every call, even for an unchanged row count.
        setAppsCategoryFocusSignal(appsCategoryFocusSignal, getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
    }
}
