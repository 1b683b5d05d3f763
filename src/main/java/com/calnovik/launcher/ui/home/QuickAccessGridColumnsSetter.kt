/*
 * Function object that passes a requested column count straight to
 * callbacks.onSetQuickAccessGridColumns, with no checking or clamping here.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class QuickAccessGridColumnsSetter(
    private val callbacks: HomeSharedCallbacks,
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        callbacks.onSetQuickAccessGridColumns(columns)
    }
}
