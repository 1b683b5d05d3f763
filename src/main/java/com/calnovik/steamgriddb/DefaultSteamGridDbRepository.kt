package com.calnovik.steamgriddb

/**
 * This is the API v2 root that request paths are appended to.
 */
private const val STEAM_GRID_DB_BASE_URL = "https://www.steamgriddb.com/api/v2"
private const val STEAM_GRID_DB_TAG = "SteamGridDbRepo"
