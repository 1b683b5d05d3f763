package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps rows down with a floor of 1; at 1 nothing is sent.
 */
internal class DecreaseGridRows(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (gridRows - 1).coerceAtLeast(1)
        if (next != gridRows) {
            callbacks.onSetCategoryGridRows(next)
        }
    }
}
