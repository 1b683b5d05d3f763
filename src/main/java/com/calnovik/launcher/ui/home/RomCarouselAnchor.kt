/*
 * Bundles a carousel position as an item index, an offset and a count of visible items.
 */
package com.calnovik.launcher.ui.home

private data class RomCarouselAnchor(
    val index: Int,
    val offset: Int,
    val visibleCount: Int
)
