/*
 * Falls back to the default app category when the focused id matches no tab; a null focus is left
 * alone, and a null default clears the focus.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.BrowserTabState

fun reselectAppCategoryIfMissing(
    appTabs: List<BrowserTabState>,
    defaultAppCategoryId: String?,
    focusedAppCategoryId: MutableState<String?>,
) {
    val selectedCategoryId = focusedAppCategoryId.value
    if (selectedCategoryId != null && appTabs.none { tab -> tab.id == selectedCategoryId }) {
        focusedAppCategoryId.value = defaultAppCategoryId
    }
}
