/*
 * Seeds the vertical-grid-on-consoles flag from the shared state's initial value; each call
 * overwrites whatever the flag held before.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal fun homeVerticalGridLayoutInit(
    sharedState: HomeSharedState,
    verticalGridLayoutOnConsolesDelegate: MutableState<Boolean>,
) {
    val sharedStateLocal = sharedState
    HomeScreenRuntimeHost.setVerticalGridLayoutOnConsoles(
        verticalGridLayoutOnConsolesDelegate,
        sharedStateLocal.initialVerticalGridLayoutOnConsoles
    )
}
