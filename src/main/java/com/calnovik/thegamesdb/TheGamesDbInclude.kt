/*
 * Include block of a games response, holding boxart and platform data, each of which may be null.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbInclude(
  @SerializedName("boxart")
  val boxart: TheGamesDbIncludeBoxart? = null,
  @SerializedName("platform")
  val platform: TheGamesDbIncludePlatform? = null,
)
