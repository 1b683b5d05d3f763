/*
 * Describes one preview item by its URI, with a video flag (false by default) and an optional
 * title and subtitle.
 */
package com.calnovik.scrapers

data class ScraperPreviewMedia(
    val uri: String,
    val isVideo: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null
)
