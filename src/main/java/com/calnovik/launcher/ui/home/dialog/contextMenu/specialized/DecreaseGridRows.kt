package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps the grid row count down by one, never below 1.
 */
class DecreaseGridRows(private val gridRows: Int, private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() {
        val n = (gridRows - 1).coerceAtLeast(1)
        // At one row n equals gridRows, so no callback fires.
        if (n != gridRows) callbacks.onSetBrowserGridRows(n)
    }
}
