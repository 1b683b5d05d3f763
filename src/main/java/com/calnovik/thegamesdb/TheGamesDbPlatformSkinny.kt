package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Each field defaults to null; a platform without an alias parses with alias left null.
 */
data class TheGamesDbPlatformSkinny(
    @cl7("id")
    val id: Int? = null,
    @cl7("name")
    val name: String? = null,
    @cl7("alias")
    val alias: String? = null
)
