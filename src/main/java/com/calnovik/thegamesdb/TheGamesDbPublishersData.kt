/*
 * Gson model pairing a count with TheGamesDbNamedEntry publishers keyed by string, both nullable.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbPublishersData(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("publishers")
    val publishers: Map<String, TheGamesDbNamedEntry>? = null
)
