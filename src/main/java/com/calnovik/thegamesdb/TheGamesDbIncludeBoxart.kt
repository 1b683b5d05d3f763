package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Every field defaults to null, so a response missing "base_url" or "data" still parses; callers
 * must null-check both.
 */
data class TheGamesDbIncludeBoxart(
    @cl7("base_url")
    val baseUrl: TheGamesDbImageBaseUrl? = null,
    @cl7("data")
    val data: Map<String, List<TheGamesDbGameImage>>? = null
)
