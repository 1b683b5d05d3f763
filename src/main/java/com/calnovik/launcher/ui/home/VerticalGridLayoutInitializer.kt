/*
 * Seeds the vertical-grid-on-categories Compose state from HomeSharedState's initial value,
 * writing it through HomeScreenRuntimeHost. It is declared suspend, so it must be called from a
 * coroutine.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun initializeVerticalGridLayoutOnCategories(
    sharedState: HomeSharedState,
    verticalGridLayoutOnCategories: MutableState<Boolean>
) {
    HomeScreenRuntimeHost.setVerticalGridLayoutOnCategories(
        verticalGridLayoutOnCategories = verticalGridLayoutOnCategories,
        value = sharedState.initialVerticalGridLayoutOnCategories
    )
}
