package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Every field defaults to null, so a response missing "count" or "games" still parses.
 */
data class TheGamesDbGamesData(
  @cl7("count")
  val count: Int? = null,
  @cl7("games")
  val games: List<TheGamesDbGame>? = null,
)
