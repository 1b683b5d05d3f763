package com.calnovik.igdb

/**
 * Bearer token plus the absolute time after which it must be refreshed.
 */
private data class IgdbToken(
    val accessToken: String,
    val expiresAt: Long,
)
