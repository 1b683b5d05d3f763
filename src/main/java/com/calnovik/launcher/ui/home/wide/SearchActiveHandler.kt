/*
 * Adapts the search-active state holder to a (Boolean) -> Unit callback, passing each value
 * straight to setSearchActive.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setSearchActive
import androidx.compose.runtime.MutableState

internal class SearchActiveHandler(
    private val isSearchActive: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        setSearchActive(isSearchActive, active)
    }
}
