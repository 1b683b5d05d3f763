/*
 * Adapts the selection callback into a no-argument action bound to one fixed tab.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal class TabSelectedAction(
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val tab: BrowserTabState
) : Function0<Unit> {
    operator override fun invoke() {
        onCategorySelected(tab)
    }
}
