package com.calnovik.launcher.dualdisplay

/**
 * The two screens of a dual-display device: the built-in one and the attached one.
 */
enum class DisplaySide {
    INTERNAL,
    EXTERNAL
}
