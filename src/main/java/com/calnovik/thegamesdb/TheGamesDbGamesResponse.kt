package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Both parts are nullable; callers must handle an absent "data" or "include" block.
 */
data class TheGamesDbGamesResponse(
  @cl7("data")
  val data: TheGamesDbGamesData? = null,
  @cl7("include")
  val include: TheGamesDbInclude? = null,
)
