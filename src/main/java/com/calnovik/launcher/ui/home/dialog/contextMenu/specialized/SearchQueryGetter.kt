/*
 * Each call returns the search query held by the browser state it was built with.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserUiState

internal class SearchQueryGetter(private val browserState: BrowserUiState) : () -> String {
    override fun invoke(): String { return browserState.searchQuery }
}
