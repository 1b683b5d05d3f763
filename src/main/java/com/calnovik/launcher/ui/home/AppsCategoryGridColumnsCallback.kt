/*
 * Forwards a category grid column count to the shared home callbacks, then increments the
 * apps-category focus signal rather than the apps-browser one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class AppsCategoryGridColumnsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(gridColumns: Int) {
        callbacks.onSetAppCategoryGridColumns(gridColumns)
        // The bump follows the forwarded call, so it happens only once that callback has returned.
        setAppsCategoryFocusSignal(appsCategoryFocusSignal, getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
    }
}
