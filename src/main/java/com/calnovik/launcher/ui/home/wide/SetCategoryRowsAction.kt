/*
 * Sets the row count of the apps category grid through the shared callbacks, then bumps the
 * counter that the grid watches for focus. The remembered instance is reused while both keys stay
 * equal.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

@Composable
internal fun rememberSetCategoryRowsAction(
    callbacks: HomeSharedCallbacks,
    appsCategoryFocusSignal: MutableIntState,
) = remember(callbacks, appsCategoryFocusSignal) {
    SetCategoryRowsAction(
        callbacks = callbacks,
        appsCategoryFocusSignal = appsCategoryFocusSignal,
    )
}

internal class SetCategoryRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        // The row count is passed on unchanged, with no range check here; 3 arrives as 3. The
        // focus counter is bumped after every call.
        callbacks.onSetAppCategoryGridRows(rows)
        // Signal the apps category grid to restore focus after the layout change.
        appsCategoryFocusSignal.intValue = appsCategoryFocusSignal.intValue + 1
    }
}
