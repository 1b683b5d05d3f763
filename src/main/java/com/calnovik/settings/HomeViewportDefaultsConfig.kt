package com.calnovik.settings

/**
 * Starting viewport sizes for one kind of display, seeded once per display.
 */
data class HomeViewportDefaultsConfig(
    val quickAccess: GridViewportConfig,
    val romCategory: CategoryViewportConfig,
    val appCategory: CategoryViewportConfig,
    val romBrowser: BrowserViewportConfig,
    val appBrowser: BrowserViewportConfig,
)
