/*
 * Gson model of an image; buildUrl prefers a sized URL built from imageId and otherwise falls back
 * to the raw url.
 */
package com.calnovik.igdb

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class IgdbImage(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("url") val url: String? = null,
) {
    fun buildUrl(size: String, extension: String = "jpg"): String? {
        // The extension is trimmed and lowercased, and a blank one becomes jpg, so size
        // "cover_big" with extension " PNG " ends in t_cover_big/<imageId>.png.
        return imageId?.let { "https://images.igdb.com/igdb/image/upload/t_$size/$it.${extension.trim().lowercase(Locale.getDefault()).ifBlank { "jpg" }}" }
            ?: url
    }
}
