/*
 * Holds one candidate search match with its provider payload and an optional preview.
 */
package com.calnovik.scrapers

data class ScraperMatchOption(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val payload: ScraperMatchPayload,
    val preview: ScraperMatchPreview? = null
)
