/*
 * Gson model holding an image base URL and lists of game images grouped under string keys.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbIncludeBoxart(
    @SerializedName("base_url")
    val baseUrl: TheGamesDbImageBaseUrl? = null,
    @SerializedName("data")
    val data: Map<String, List<TheGamesDbGameImage>>? = null
)
