/*
 * Genres payload: a count plus genres keyed by string, each genre a named entry.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbGenresData(
  @SerializedName("count")
  val count: Int? = null,
  @SerializedName("genres")
  val genres: Map<String, TheGamesDbNamedEntry>? = null,
)
