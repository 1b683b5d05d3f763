/*
 * Wraps ScreenScraper game details as a match option payload so they can later be scored and
 * applied.
 */
package com.calnovik.screenscraper

import com.calnovik.scrapers.ScraperMatchPayload

internal data class ScreenScraperMatchPayload(
    val details: ScreenScraperGameDetails,
) : ScraperMatchPayload
