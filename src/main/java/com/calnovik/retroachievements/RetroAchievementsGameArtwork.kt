package com.calnovik.retroachievements

/**
 * Artwork of a highlighted game, each a local file path when downloaded or else the remote URL:
 * the in-game screenshot, the title screen, the icon and the box art.
 */
data class RetroAchievementsGameArtwork(
    val slideImagePath: String?,
    val secondaryHeroImagePath: String?,
    val titleImagePath: String?,
    val heroImagePath: String?,
)
