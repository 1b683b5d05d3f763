/*
 * Images payload: a count, the per-size base URLs, and lists of game images grouped under string
 * keys.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbImagesData(
  @SerializedName("count")
  val count: Int? = null,
  @SerializedName("base_url")
  val baseUrl: TheGamesDbImageBaseUrl? = null,
  @SerializedName("images")
  val images: Map<String, List<TheGamesDbGameImage>>? = null,
)
