/*
 * Sets the Compose layout-mode state to the default the caller passes in. Unlike the other sync
 * functions, it reads nothing from HomeSharedState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal suspend fun syncRomCategoryLayoutMode(
    defaultRomCategoryLayoutMode: RomCategoryLayoutMode,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>
) {
    romCategoryLayoutMode.value =
        defaultRomCategoryLayoutMode
}
