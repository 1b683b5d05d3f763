/*
 * Supplies a ROM item callback that ignores the item passed in.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

internal fun noOpRomCallbackThree(): (RomItem) -> Unit = {}
