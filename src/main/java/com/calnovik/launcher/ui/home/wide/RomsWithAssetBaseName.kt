/*
 * Predicate that keeps roms whose assetBaseName contains a non-whitespace character.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

internal val romsWithAssetBaseName: (RomItem) -> Boolean = { rom ->
    rom.assetBaseName.isNotBlank()
}
