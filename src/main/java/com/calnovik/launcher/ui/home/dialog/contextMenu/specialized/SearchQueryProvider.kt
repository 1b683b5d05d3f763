/*
 * Returns browserState.searchQuery at the moment of each call instead of keeping a value from
 * construction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserUiState

internal class SearchQueryProvider(
    private val browserState: BrowserUiState
) : () -> String {
    override fun invoke(): String = browserState.searchQuery
}
