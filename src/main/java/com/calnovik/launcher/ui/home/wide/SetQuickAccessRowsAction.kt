/*
 * Forwards a quick-access row count to the shared callbacks as an (Int) -> Unit, remembered per
 * callbacks object.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

@Composable
internal fun rememberSetQuickAccessRowsAction(
    callbacks: HomeSharedCallbacks,
) = remember(callbacks) {
    SetQuickAccessRowsAction(
        callbacks = callbacks,
    )
}

internal class SetQuickAccessRowsAction(
    private val callbacks: HomeSharedCallbacks,
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        // Unlike the category grid actions, this one bumps no focus signal. The count is passed on
        // unchecked.
        callbacks.onSetQuickAccessGridRows(rows)
    }
}
