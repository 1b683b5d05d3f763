/*
 * Hands each row count to the quick access grid callback without changing any focus signal.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BaseItemsSetQuickAccessRows(
    private val callbacks: HomeSharedCallbacks
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        callbacks.onSetQuickAccessGridRows(rows)
    }
}
