/*
 * Passes a list row count to the shared callbacks and then increments the category focus counter
 * after it.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class AppCategoryListRowsFocusAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callbacks.onSetAppCategoryListRows(value)
        // Incrementing rather than assigning means repeated identical choices still change the
        // state.
        appsCategoryFocusSignal.intValue = appsCategoryFocusSignal.intValue + 1
    }
}
