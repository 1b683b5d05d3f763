package com.calnovik.launcher.state

import com.calnovik.roms.RomItem

/**
 * A focused or selected entry of the console (ROM category) grid: a console tab, an app category,
 * or the "add" action that opens the Add Console dialog.
 */
data class RomCategorySelection(
    val id: String,
    val label: String,
    val romCount: Int = 0,
    val platformId: String = id,
    val emulatorName: String? = null,
    val previewRoms: List<RomItem> = emptyList(),
    val isAddAction: Boolean = false,
    val isAppCategory: Boolean = false,
)
