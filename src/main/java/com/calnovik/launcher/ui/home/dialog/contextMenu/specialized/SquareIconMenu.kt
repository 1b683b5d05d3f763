/*
 * Adds two radio entries to a context-menu group that set the icon shape for the given ROM tabs.
 * The square entry clears each tab's native icon size preference, and the cover-size entry sets
 * it. Their selected states come straight from the two flags passed in, which this class takes as
 * given and never checks against each other.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

internal class SquareIconMenu(
    private val allUsingSquare: Boolean,
    private val romTabs: List<BrowserTabState>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val allUsingNative: Boolean,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        group.radio(
            id = "console_icon_square",
            label = "Use square icons",
            isSelected = IsSquareIconSelected(allUsingSquare),
            onSelect = DisableNativeRomIconSizeForTabs(romTabs, callbacks),
        )
        group.radio(
            id = "console_icon_custom",
            label = "Use cover console size icons",
            isSelected = IsNativeRomIconSizeSelected(allUsingNative),
            onSelect = EnableNativeRomIconSizeForTabs(romTabs, callbacks),
        )
    }
}
