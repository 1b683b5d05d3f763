package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

// No-op default for list callbacks.
internal object SidebarListCallback : (List<String>) -> Unit {
    /**
     * Deliberately empty; any list passed in is ignored, including an empty one.
     */
    override fun invoke(it: List<String>) {
    }
}
