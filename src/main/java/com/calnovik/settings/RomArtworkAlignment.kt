/*
 * Lists the three vertical anchors that cropped ROM artwork can use.
 */
package com.calnovik.settings

/**
 * Vertical anchor of cropped ROM artwork; stored by name.
 */
enum class RomArtworkAlignment {
    Top,
    Center,
    Bottom,
}
