package com.calnovik.launcher.state

/**
 * How a browser in List mode lays out its entries; chosen separately for ROM and app browsers and
 * for each display.
 */
enum class BrowserListLayout {
    CompactList,
    HorizontalCarousel,
    VerticalCarousel
}
