package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

/**
 * Opens the emulator tab editor for the given tab and dismisses the context menu.
 */
internal class EditEmulatorTabAction(
    private val onEditEmulatorTab: (String) -> Unit,
    private val candidateEditTabId: String,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // The tab id is fixed when the action is built, so it targets that tab even if the
        // selection changes later.
        onEditEmulatorTab(candidateEditTabId)
        builder.dismissContextMenu()
    }
}
