package com.calnovik.thegamesdb

private const val THE_GAMES_DB_BASE_URL = "https://api.thegamesdb.net"

private const val THE_GAMES_DB_PUBLIC_API_KEY =
    "YOUR_THEGAMESDB_API_KEY"

/**
 * Seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L suffixes keep the product in Long.
 */
private const val THE_GAMES_DB_METADATA_TTL_MILLIS = 7L * 24L * 60L * 60L * 1000L

private const val THE_GAMES_DB_TAG = "TheGamesDbRepo"
