package com.calnovik.settings

/**
 * Cell-size steps 1..5 used by the Home surfaces (Quick Access, ROM Categories,
 * ROM Browser, Browser).
 */
data class HomeSurfaceSizeSteps(
    val quickAccess: Int,
    val romCategoryGrid: Int,
    val romBrowserSurface: Int,
    val browserSurface: Int,
) {
    /**
     * Out-of-range steps throw IllegalArgumentException here, so callers must clamp before
     * constructing.
     */
    init {
        require(quickAccess in 1..5)
        require(romCategoryGrid in 1..5)
        require(romBrowserSurface in 1..5)
        require(browserSurface in 1..5)
    }
}
