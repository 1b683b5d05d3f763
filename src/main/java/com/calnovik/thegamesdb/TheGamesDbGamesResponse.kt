/*
 * Top-level games response that pairs the "data" payload with the optional "include" block.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbGamesResponse(
  @SerializedName("data")
  val data: TheGamesDbGamesData? = null,
  @SerializedName("include")
  val include: TheGamesDbInclude? = null,
)
