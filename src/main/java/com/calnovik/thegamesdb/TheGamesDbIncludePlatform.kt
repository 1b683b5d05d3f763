package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Fields default to null so a missing "data" key parses; entries are keyed by string, not by
 * platform id.
 */
data class TheGamesDbIncludePlatform(
    @cl7("data")
    val data: Map<String, TheGamesDbPlatformSkinny>? = null
)
