package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

/**
 * One image of a game; filename is relative to an image base URL and resolution reads like
 * "1920x1080".
 */
data class TheGamesDbGameImage(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("side")
    val side: String? = null,
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
)
