/*
 * Holds one base URL string per image size, with the JSON key "cropped_center_thumb" mapped to
 * croppedCenterThumb; any size missing from the JSON stays null.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbImageBaseUrl(
  @SerializedName("original")
  val original: String? = null,
  @SerializedName("small")
  val small: String? = null,
  @SerializedName("thumb")
  val thumb: String? = null,
  @SerializedName("cropped_center_thumb")
  val croppedCenterThumb: String? = null,
  @SerializedName("medium")
  val medium: String? = null,
  @SerializedName("large")
  val large: String? = null,
)
