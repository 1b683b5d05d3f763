package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Publishers map uses string keys; "count" is read as sent and never checked against the map size.
 */
data class TheGamesDbPublishersData(
    @cl7("count")
    val count: Int? = null,
    @cl7("publishers")
    val publishers: Map<String, TheGamesDbNamedEntry>? = null
)
