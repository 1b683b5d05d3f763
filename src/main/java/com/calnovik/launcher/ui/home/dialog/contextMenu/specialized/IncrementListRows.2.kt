package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncrementListRows(
    private val listRows: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        // Ceiling of 4 matches the slider's range; at 4 no callback fires.
        val nextValue = (listRows + 1).coerceAtMost(4)
        if (nextValue != listRows) {
            callbacks.onSetCategoryListRows(nextValue)
        }
    }
}
