package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncrementGridColumns(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        // Capped at 6; at the cap no callback fires. Example: 6 gives 6, so nothing is set.
        val nextValue = (gridColumns + 1).coerceAtMost(6)
        if (nextValue != gridColumns) {
            callbacks.onSetCategoryGridColumns(nextValue)
        }
    }
}
