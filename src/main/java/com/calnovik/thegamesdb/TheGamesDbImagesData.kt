package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Images are grouped per string key, each key holding a list.
 */
data class TheGamesDbImagesData(
  @cl7("count")
  val count: Int? = null,
  @cl7("base_url")
  val baseUrl: TheGamesDbImageBaseUrl? = null,
  @cl7("images")
  val images: Map<String, List<TheGamesDbGameImage>>? = null,
)
