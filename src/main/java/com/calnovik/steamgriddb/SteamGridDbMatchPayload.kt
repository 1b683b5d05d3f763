/*
 * Wraps a search result as a scraper match payload, which the engine recovers by casting.
 */
package com.calnovik.steamgriddb

import com.calnovik.scrapers.ScraperMatchPayload

internal data class SteamGridDbMatchPayload(
    val details: SteamGridDbGameSummary
) : ScraperMatchPayload
