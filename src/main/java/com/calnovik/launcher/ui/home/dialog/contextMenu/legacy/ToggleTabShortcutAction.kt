package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal class ToggleTabShortcutAction(
    // Lambda invoked with (key, shouldAdd) to toggle a ROM or tab shortcut.
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val targetTabId: String,
    private val isShortcut: Boolean,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    /**
     * The "tab:" prefix keeps tab shortcut keys apart from plain ROM ids that share the same
     * toggle callback.
     */
    override fun invoke() {
        onToggleRomShortcut("tab:$targetTabId", !isShortcut)
        builder.dismissContextMenu()
        // Bumping the counter tells observers to restore category focus after the menu closes;
        // only the change matters, not the value.
        builder.romCategoryFocusSignal = builder.romCategoryFocusSignal + 1
    }
}
