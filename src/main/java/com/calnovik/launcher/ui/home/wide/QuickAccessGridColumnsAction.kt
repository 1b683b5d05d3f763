/*
 * Adapts callbacks.onSetQuickAccessGridColumns to an (Int) -> Unit, passing p1 through unchanged
 * with no range check here.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class QuickAccessGridColumnsAction(
    private val callbacks: HomeSharedCallbacks,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callbacks.onSetQuickAccessGridColumns(p1)
    }
}
