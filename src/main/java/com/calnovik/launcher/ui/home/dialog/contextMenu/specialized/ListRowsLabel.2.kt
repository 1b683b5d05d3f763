package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ListRowsLabel(private val listRows: Int) : (Float) -> String {
    /**
     * Shows the captured row count, not the dragged value.
     */
    override fun invoke(value: Float): String = listRows.toString()
}
