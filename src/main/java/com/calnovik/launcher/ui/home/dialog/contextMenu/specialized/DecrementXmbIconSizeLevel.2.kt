package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecrementXmbIconSizeLevel(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        // Floor of 1 matches the slider's lower bound; at 1 the step does nothing.
        val nextValue = (xmbIconSizeLevel - 1).coerceAtLeast(1)
        if (nextValue != xmbIconSizeLevel) {
            callbacks.onSetCategoryXmbIconSizeLevel(nextValue)
        }
    }
}
