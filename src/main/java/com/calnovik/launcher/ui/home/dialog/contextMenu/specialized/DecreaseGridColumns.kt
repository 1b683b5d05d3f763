package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps columns down with a floor of 2; at 2 nothing is sent.
 */
internal class DecreaseGridColumns(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (gridColumns - 1).coerceAtLeast(2)
        if (next != gridColumns) {
            callbacks.onSetCategoryGridColumns(next)
        }
    }
}
