package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Genres arrive keyed by string, not as a list; count may be null.
 */
data class TheGamesDbGenresData(
  @cl7("count")
  val count: Int? = null,
  @cl7("genres")
  val genres: Map<String, TheGamesDbNamedEntry>? = null,
)
