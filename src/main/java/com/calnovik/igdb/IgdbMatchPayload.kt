/*
 * Wraps IGDB game details as a generic scraper match payload visible only within the module.
 */
package com.calnovik.igdb

import com.calnovik.scrapers.ScraperMatchPayload

internal data class IgdbMatchPayload(
    val details: IgdbGameDetails,
) : ScraperMatchPayload
