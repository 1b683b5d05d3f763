/*
 * Pairs an IGDB access token with its expiresAt value.
 */
package com.calnovik.igdb

internal data class IgdbToken(
    val accessToken: String,
    val expiresAt: Long,
)
