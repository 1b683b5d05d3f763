package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Wraps the images payload; null "data" means nothing was returned.
 */
data class TheGamesDbImagesResponse(
  @cl7("data")
  val data: TheGamesDbImagesData? = null,
)
