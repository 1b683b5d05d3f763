/*
 * Gson model mapping string keys to TheGamesDbPlatformSkinny records; null when the JSON omits
 * data.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbIncludePlatform(
    @SerializedName("data")
    val data: Map<String, TheGamesDbPlatformSkinny>? = null
)
