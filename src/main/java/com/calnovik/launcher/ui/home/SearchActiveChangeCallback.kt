/*
 * Forwards search activation changes into the isSearchActive Compose state, replacing the previous
 * value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class SearchActiveChangeCallback(
    private val isSearchActive: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        isSearchActive.value = active
    }
}
