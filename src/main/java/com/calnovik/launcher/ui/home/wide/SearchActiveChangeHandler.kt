/*
 * Copies the reported search-active flag straight into the shared holder, with no change check.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

private class SearchActiveChangeHandler(
    private val isSearchActive: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        isSearchActive.value = active
    }
}
