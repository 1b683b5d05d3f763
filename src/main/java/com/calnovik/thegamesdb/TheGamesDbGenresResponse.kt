/*
 * Top-level genres response whose only field wraps the genres payload under "data".
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbGenresResponse(
  @SerializedName("data")
  val data: TheGamesDbGenresData? = null,
)
