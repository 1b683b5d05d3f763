/*
 * Callable that ends search mode by writing false to the search-active flag.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class SearchDeactivate(
    private val isSearchActiveDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setSearchActive(isSearchActiveDelegate, false)
    }
}
