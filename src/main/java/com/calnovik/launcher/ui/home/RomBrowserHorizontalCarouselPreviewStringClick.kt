/*
 * Carousel preview string click handler that ignores its value and does nothing.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserHorizontalCarouselPreviewStringClick : ((String) -> Unit) {
    override fun invoke(value: String) {}
}
