/*
 * Predicate keeping ROMs whose assetBaseName has any non-whitespace character.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal val NonBlankAssetRomFilter: (RomItem) -> Boolean = { rom -> rom.assetBaseName.isNotBlank() }
