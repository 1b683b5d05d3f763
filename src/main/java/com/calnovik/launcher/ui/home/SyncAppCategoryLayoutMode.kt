/*
 * Overwrites the Compose layout-mode state with the given default, so any readers of that state
 * see the default.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

fun syncAppCategoryLayoutMode(
    defaultAppCategoryLayoutMode: RomCategoryLayoutMode,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>
) {
    appCategoryLayoutMode.value = defaultAppCategoryLayoutMode
}
