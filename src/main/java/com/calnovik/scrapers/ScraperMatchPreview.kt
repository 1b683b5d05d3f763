/*
 * Groups optional preview media for a match; slides default to empty and intervalMillis defaults
 * to 2,600 milliseconds.
 */
package com.calnovik.scrapers

data class ScraperMatchPreview(
    val slides: List<ScraperPreviewMedia> = emptyList(),
    val intervalMillis: Long = 2_600L,
    val detailBackground: ScraperPreviewMedia? = null,
    val icon: ScraperPreviewMedia? = null,
    val title: ScraperPreviewMedia? = null
)
