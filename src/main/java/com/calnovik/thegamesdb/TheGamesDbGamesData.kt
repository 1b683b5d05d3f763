/*
 * Gson model for a games payload: a count and a list of games, each null when absent.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbGamesData(
  @SerializedName("count")
  val count: Int? = null,
  @SerializedName("games")
  val games: List<TheGamesDbGame>? = null,
)
