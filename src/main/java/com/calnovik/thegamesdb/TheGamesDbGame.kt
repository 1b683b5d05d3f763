package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

/**
 * One game as TheGamesDB returns it; genres, developers and publishers are ids resolved through
 * the lookup endpoints.
 */
data class TheGamesDbGame(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("game_title")
    val gameTitle: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("platform")
    val platform: Int? = null,
    @SerializedName("overview")
    val overview: String? = null,
    @SerializedName("genres")
    val genres: List<Int>? = null,
    @SerializedName("developers")
    val developers: List<Int>? = null,
    @SerializedName("publishers")
    val publishers: List<Int>? = null,
)
