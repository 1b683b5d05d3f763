package com.calnovik.launcher.ui.home

import java.io.File

/**
 * Icon file, if any, and the name used to look up a ROM's artwork.
 */
internal data class RomIconAsset(
    val iconFile: File?,
    val searchName: String
)
