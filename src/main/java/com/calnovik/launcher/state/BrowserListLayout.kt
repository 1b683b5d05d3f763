package com.calnovik.launcher.state

/**
 * How a browser in List mode lays out its entries; chosen separately for ROM and app browsers and
 * for each display.
 */
enum class BrowserListLayout {
    CompactList,
    HorizontalCarousel,
    VerticalCarousel;

    /** This build turns no layout off, so a stored layout stands as it is. */
    fun sanitizedForFeatureFlags(): BrowserListLayout = this

    companion object {
        /** The layouts the feature flags leave available: all of them in this build. */
        fun availableValues(): List<BrowserListLayout> = entries
    }
}
