package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecrementListRows(
    private val listRows: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        // Floor of 2 matches the slider's range; at 2 no callback fires.
        val nextValue = (listRows - 1).coerceAtLeast(2)
        if (nextValue != listRows) {
            callbacks.onSetCategoryListRows(nextValue)
        }
    }
}
