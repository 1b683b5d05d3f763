/*
 * Adapts an Int callback: each call forwards the neighbor count to the shared home callbacks, then
 * increments the apps-category focus signal.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readAppsCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeAppsCategoryFocusSignal
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * 콜백 Lambda — onSetAppCategoryXmbNeighbors를 호출한 뒤 포커스 신호를 증가시킵니다.
 *
 * [HomeSharedCallbacks]를 위임받아 해당 기능을 수행합니다.
 */
internal class AppCategoryXmbNeighborsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val focusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(neighbors: Int) {
        callbacks.onSetAppCategoryXmbNeighbors(neighbors)
        // The signal is read and written back plus one, e.g. 7 becomes 8, and this happens on
        // every call, even when the same neighbor count repeats.
        writeAppsCategoryFocusSignal(focusSignal, readAppsCategoryFocusSignal(focusSignal) + 1)
    }
}
