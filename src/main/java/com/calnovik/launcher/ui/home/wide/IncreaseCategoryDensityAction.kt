/*
 * Turns a request to raise the category grid density into a call on the shared home callbacks,
 * then bumps the counter that the apps category grid watches for focus. The remembered instance is
 * reused while both keys stay equal.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

@Composable
internal fun rememberIncreaseCategoryDensityAction(
    callbacks: HomeSharedCallbacks,
    appsCategoryFocusSignal: MutableIntState,
) = remember(callbacks, appsCategoryFocusSignal) {
    IncreaseCategoryDensityAction(
        callbacks = callbacks,
        appsCategoryFocusSignal = appsCategoryFocusSignal,
    )
}

internal class IncreaseCategoryDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The density change comes first and the signal second. For example, a counter at 2
        // becomes 3; any change of value is what signals the grid.
        callbacks.onIncreaseAppCategoryGridDensity()
        // Signal the apps category grid to restore focus after the layout change.
        appsCategoryFocusSignal.intValue = appsCategoryFocusSignal.intValue + 1
    }
}
