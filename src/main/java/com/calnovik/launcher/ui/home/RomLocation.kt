package com.calnovik.launcher.ui.home

/**
 * Represents the logical location of a ROM entry inside the configured root directory.
 */
internal data class RomLocation(
    val rootUri: String,
    val pathSegments: List<String>
)
