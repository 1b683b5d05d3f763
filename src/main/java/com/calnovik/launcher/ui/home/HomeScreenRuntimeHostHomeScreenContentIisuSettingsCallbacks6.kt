/*
 * Toggle handler for the vertical grid layout on categories: the Compose state is written first,
 * so readers recompose, and the same value then goes to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks6(
    private val callbacks: HomeSharedCallbacks,
    private val verticalGridLayoutOnCategories: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        verticalGridLayoutOnCategories.value = value
        callbacks.onVerticalGridLayoutOnCategoriesChanged(value)
    }
}
