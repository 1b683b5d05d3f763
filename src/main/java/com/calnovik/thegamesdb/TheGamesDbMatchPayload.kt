/*
 * Carries fetched game details as a generic scraper match payload.
 */
package com.calnovik.thegamesdb

import com.calnovik.scrapers.ScraperMatchPayload

internal data class TheGamesDbMatchPayload(
    val details: TheGamesDbGameDetails,
) : ScraperMatchPayload
