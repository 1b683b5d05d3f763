package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions

/**
 * Toggles between the native and the custom ROM icon size for a tab and dismisses the context menu.
 */
internal class ToggleNativeRomIconSizeAction(
    private val tabIconSizeOptions: RomIconSizeOptions,
    private val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit,
    private val tab: BrowserTabState,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // The value is inverted from the options captured at build time. For example, if
        // preferNative was true, this sends false.
        val preferNative = !tabIconSizeOptions.preferNative
        onSetTabPreferNativeRomIconSize(tab.id, preferNative)
        // The menu is dismissed rather than restored, unlike the zoom and alignment toggles.
        builder.dismissContextMenu()
    }
}
