/*
 * Binds one tab to the long-press callback so the item can take a no-argument handler.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal class LongPressTabAction(
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
    private val tab: BrowserTabState,
) : () -> Unit {
    override fun invoke() = onCategoryLongPress(tab)
}
