package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Wraps the genres payload; "data" is null when the response omits it.
 */
data class TheGamesDbGenresResponse(
  @cl7("data")
  val data: TheGamesDbGenresData? = null,
)
