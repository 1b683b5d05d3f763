/*
 * Joins two callbacks into one that refreshes category metadata first and then dismisses, always
 * in that order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class RefreshAndDismiss(
    private val onRefreshCategoryMetadata: () -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRefreshCategoryMetadata()
        onDismiss()
    }
}
