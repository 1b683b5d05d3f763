/*
 * Names the single thing to jump back to: either an installed app or a ROM.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem

sealed interface JumpBackTarget {
    data class App(val app: InstalledApp) : JumpBackTarget
    data class Rom(val rom: RomItem) : JumpBackTarget
}
