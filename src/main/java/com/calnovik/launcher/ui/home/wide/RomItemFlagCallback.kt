/*
 * Supplies a ROM callback that ignores both the item and flag.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

internal fun noOpRomFlagCallback(): (RomItem, Boolean) -> Unit = { _, _ -> }
