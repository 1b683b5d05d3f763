package com.calnovik.thegamesdb

/**
 * A game with its lookups resolved to names and its front box art as a full URL.
 */
data class TheGamesDbGameDetails(
    val id: Int,
    val title: String,
    val releaseDate: String? = null,
    val platformId: Int? = null,
    val platformName: String? = null,
    val overview: String? = null,
    val genres: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
    val coverUrl: String? = null,
)
