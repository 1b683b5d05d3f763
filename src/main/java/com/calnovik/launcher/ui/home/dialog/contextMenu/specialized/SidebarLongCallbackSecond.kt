package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

// No-op default for long-valued callbacks.
internal object SidebarLongCallbackSecond : (Long) -> Unit {
    /**
     * Deliberately empty; the value is ignored, so any Long is accepted.
     */
    override fun invoke(value: Long) {
    }
}
