/*
 * Hands an Xmb neighbor count to the shared home callbacks, then bumps the apps-category focus
 * signal, matching the other category setting callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class AppsCategoryXmbNeighborsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val appsCategoryFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(neighbors: Int) {
        callbacks.onSetAppCategoryXmbNeighbors(neighbors)
        // Runs only after the forwarded setter returns.
        setAppsCategoryFocusSignal(appsCategoryFocusSignal, getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
    }
}
