/*
 * Top-level images response whose single "data" field holds the images payload.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbImagesResponse(
  @SerializedName("data")
  val data: TheGamesDbImagesData? = null,
)
