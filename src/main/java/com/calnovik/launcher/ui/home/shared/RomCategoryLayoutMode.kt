package com.calnovik.launcher.ui.home.shared

/**
 * How a category strip (consoles or app categories) is laid out: a grid, a list, or the XMB
 * cross bar.
 */
enum class RomCategoryLayoutMode {
    Grid,
    List,
    Xmb,
}
