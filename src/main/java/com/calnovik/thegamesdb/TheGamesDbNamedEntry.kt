package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Both fields are nullable with null defaults, so an entry lacking an id or name still
 * deserializes.
 */
data class TheGamesDbNamedEntry(
    @cl7("id")
    val id: Int? = null,
    @cl7("name")
    val name: String? = null
)
