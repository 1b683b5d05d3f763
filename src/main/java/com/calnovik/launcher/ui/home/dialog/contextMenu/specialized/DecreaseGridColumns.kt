/*
 * Step a column count down by one with a floor of 2 and report it only on change; the first class
 * targets category columns, the second the ROM browser.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecreaseGridColumns(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        // From 3 this sends 2, but from 1 it also sends 2, which is a raise.
        val next = (gridColumns - 1).coerceAtLeast(2)
        if (next != gridColumns) {
            callbacks.onSetCategoryGridColumns(next)
        }
    }
}

/**
 * Steps the ROM browser's columns down with a floor of 2; at 2 nothing is sent.
 */
internal class GridColumnsDecrease(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (gridColumns - 1).coerceAtLeast(2)
        if (next != gridColumns) {
            callbacks.onSetRomBrowserGridColumns(next)
        }
    }
}
