package com.calnovik.launcher.state

/**
 * Chosen separately for ROM and app browsers, and again for external displays.
 */
internal enum class BrowserLayoutMode {
    Grid,
    List
}
