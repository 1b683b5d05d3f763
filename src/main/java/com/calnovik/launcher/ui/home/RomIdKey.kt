/*
 * List key that ignores the index and uses the ROM id.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private val RomIdKey: (Int, RomItem) -> Any = { _, rom -> rom.id }
