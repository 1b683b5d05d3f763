package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps the grid row count down by one, never below 1; at one row nothing is sent.
 */
class DecreaseGridRows private constructor(
    private val gridRows: Int,
    private val onSetGridRows: (Int) -> Unit,
) : () -> Unit {
    constructor(gridRows: Int, callbacks: AppMenuHostCallbacks) : this(gridRows, callbacks.onSetBrowserGridRows)

    constructor(gridRows: Int, callbacks: PlatformContextMenuCallbacks) : this(gridRows, callbacks.onSetCategoryGridRows)

    override fun invoke() {
        val n = (gridRows - 1).coerceAtLeast(1)
        if (n != gridRows) onSetGridRows(n)
    }
}
