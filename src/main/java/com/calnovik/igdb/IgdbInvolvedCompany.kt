/*
 * Gson model linking a game to a company; toDetails counts a role only when its nullable flag is
 * true.
 */
package com.calnovik.igdb

import com.google.gson.annotations.SerializedName

data class IgdbInvolvedCompany(
    @SerializedName("company") val company: IgdbNamedEntry? = null,
    @SerializedName("developer") val developer: Boolean? = null,
    @SerializedName("publisher") val publisher: Boolean? = null,
)
