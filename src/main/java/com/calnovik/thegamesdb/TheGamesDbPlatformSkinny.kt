/*
 * Gson model carrying a platform's id, name and alias, each nullable because the JSON may omit it.
 */
package com.calnovik.thegamesdb

import com.google.gson.annotations.SerializedName

data class TheGamesDbPlatformSkinny(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("alias")
    val alias: String? = null
)
