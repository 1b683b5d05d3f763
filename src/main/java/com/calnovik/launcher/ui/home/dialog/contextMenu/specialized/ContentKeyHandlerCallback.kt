package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

// No-op default for string callbacks.
internal object ContentKeyHandlerCallback : (String) -> Unit {
    /**
     * Deliberately empty; the string argument is ignored.
     */
    override fun invoke(it: String) {
    }
}
