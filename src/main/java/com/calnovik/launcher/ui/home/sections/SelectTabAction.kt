/*
 * Binds one tab to the selection callback so the item can take a no-argument click handler.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal class SelectTabAction(
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val tab: BrowserTabState,
) : () -> Unit {
    override fun invoke() = onCategorySelected(tab)
}
