package com.calnovik.thegamesdb

import unnamed.cl7

/**
 * Each size has its own base; a null size means that variant cannot be built.
 */
data class TheGamesDbImageBaseUrl(
  @cl7("original")
  val original: String? = null,
  @cl7("small")
  val small: String? = null,
  @cl7("thumb")
  val thumb: String? = null,
  @cl7("cropped_center_thumb")
  val croppedCenterThumb: String? = null,
  @cl7("medium")
  val medium: String? = null,
  @cl7("large")
  val large: String? = null,
)
