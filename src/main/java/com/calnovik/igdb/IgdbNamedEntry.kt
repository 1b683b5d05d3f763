/*
 * Nullable id-and-name pair from IGDB JSON; the mappers drop null or blank names.
 */
package com.calnovik.igdb

import com.google.gson.annotations.SerializedName

data class IgdbNamedEntry(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
)
