/*
 * Raises the app category grid density through the shared callbacks, then reads the app category
 * focus signal and writes it back one higher. For example, 7 becomes 8, and Int.MAX_VALUE wraps to
 * Int.MIN_VALUE.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BaseItemsIncreaseCategoryDensity(
    private val callbacks: HomeSharedCallbacks,
    private val appCategoryFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        callbacks.onIncreaseAppCategoryGridDensity()
        // Increment the app category focus signal.
        writeAppsCategoryFocusSignal(
            appCategoryFocusSignal,
            readAppsCategoryFocusSignal(appCategoryFocusSignal) + 1
        )
    }
}
