/*
 * Immutable summary of one game hit: its identity, release data, platforms and cover.
 */
package com.calnovik.igdb

data class IgdbSearchResult(
    val id: Long,
    val name: String,
    val releaseDate: Long?,
    val platformNames: List<String>,
    val coverUrl: String?,
    val year: Int?,
)
