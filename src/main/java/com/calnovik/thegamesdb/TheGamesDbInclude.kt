package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Side data sent with a games response; either part may be missing.
 */
data class TheGamesDbInclude(
  @cl7("boxart")
  val boxart: TheGamesDbIncludeBoxart? = null,
  @cl7("platform")
  val platform: TheGamesDbIncludePlatform? = null,
)
