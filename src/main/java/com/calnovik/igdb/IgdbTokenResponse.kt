/*
 * Gson mapping of a token response, where missing fields become null and 0.
 */
package com.calnovik.igdb

import com.google.gson.annotations.SerializedName

internal data class IgdbTokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long = 0L,
)
