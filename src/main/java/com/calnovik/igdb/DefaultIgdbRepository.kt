package com.calnovik.igdb

private const val IGDB_TAG = "IgdbRepository"
private const val IGDB_TOKEN_URL = "https://id.twitch.tv/oauth2/token"
private const val IGDB_BASE_URL = "https://api.igdb.com/v4"
/**
 * Cache entries live 15 minutes; details are kept 60 minutes.
 */
private const val CACHE_TTL_MILLIS = 15 * 60 * 1000L
private const val DETAILS_TTL_MILLIS = 60 * 60 * 1000L
