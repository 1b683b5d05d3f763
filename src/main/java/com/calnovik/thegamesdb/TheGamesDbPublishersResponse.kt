/*
 * Outermost Gson model of a publishers reply, wrapping its nullable data object.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbPublishersResponse(
    @SerializedName("data")
    val data: TheGamesDbPublishersData? = null
)
