/*
 * Long-press handler for one category tile that passes its tab to onCategoryLongPress.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal class XmbTileLongPressAction(
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
    private val tab: BrowserTabState
) : Function0<Unit> {
    override fun invoke(): Unit {
        onCategoryLongPress(tab)
    }
}
