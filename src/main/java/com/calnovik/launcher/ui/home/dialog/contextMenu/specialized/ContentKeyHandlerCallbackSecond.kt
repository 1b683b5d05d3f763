package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

// No-op default for string callbacks.
internal object ContentKeyHandlerCallbackSecond : (String) -> Unit {
    /**
     * Deliberately empty; the string argument is ignored.
     */
    override fun invoke(it: String) {
    }
}
