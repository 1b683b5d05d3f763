/*
 * Groups an index, an offset and a visible count into one immutable value with structural
 * equality.
 */
package com.calnovik.launcher.ui.home

internal data class CarouselAnchor(
    val index: Int,
    val offset: Int,
    val visibleCount: Int,
)
