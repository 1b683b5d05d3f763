package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CompactRowsLabel(
    private val compactRows: Int,
) : (Float) -> String {
    /**
     * Ignores the slider value and shows the captured row count instead.
     */
    override fun invoke(value: Float): String = compactRows.toString()
}
