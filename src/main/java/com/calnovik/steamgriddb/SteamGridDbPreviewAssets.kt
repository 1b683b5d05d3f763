/*
 * Preview image URLs for one game, each null when no image was found.
 */
package com.calnovik.steamgriddb

data class SteamGridDbPreviewAssets(
    val gridPreviewUrl: String?,
    val heroPreviewUrl: String?,
    val logoPreviewUrl: String? = null
)
