package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * A body without "data" yields data null rather than failing to parse.
 */
data class TheGamesDbPublishersResponse(
    @cl7("data")
    val data: TheGamesDbPublishersData? = null
)
