package com.calnovik.launcher.ui.home

/**
 * Orientation of a navigation bar.
 */
internal enum class NavigationBarOrientation {
    /**
     * Horizontal and Vertical are the only two orientations.
     */
    Horizontal,

    Vertical
}
