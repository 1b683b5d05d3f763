package com.calnovik.launcher.ui.home

/**
 * Which Thor display brightness slider is shown on the quick-settings panel.
 */
enum class ThorBrightnessTarget {
    /** Primary display. */
    Primary,

    /** External display. */
    External,

    /** Both displays. */
    Both,
}
