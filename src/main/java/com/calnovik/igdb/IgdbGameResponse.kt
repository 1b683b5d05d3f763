package com.calnovik.igdb

import com.google.gson.annotations.SerializedName

/**
 * IGDB game response model
 */
data class IgdbGameResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
    @SerializedName("alternative_names") val alternativeNames: List<IgdbNamedEntry>? = null,
    @SerializedName("first_release_date") val firstReleaseDate: Long? = null,
    @SerializedName("platforms") val platforms: List<IgdbNamedEntry>? = null,
    @SerializedName("genres") val genres: List<IgdbNamedEntry>? = null,
    @SerializedName("themes") val themes: List<IgdbNamedEntry>? = null,
    @SerializedName("game_modes") val gameModes: List<IgdbNamedEntry>? = null,
    @SerializedName("involved_companies") val involvedCompanies: List<IgdbInvolvedCompany>? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("storyline") val storyline: String? = null,
    @SerializedName("cover") val cover: IgdbImage? = null,
    @SerializedName("artworks") val artworks: List<IgdbImage>? = null,
    @SerializedName("screenshots") val screenshots: List<IgdbImage>? = null
)
